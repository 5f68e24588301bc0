/*
 * Loads the user's info, fetches that user's contact media and picks one email address from them.
 * Each read of preferredEmail calls loadUserInfo again, and the result is not kept.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.person.PersonMediaEntity
import java.util.Comparator
import io.reactivex.rxjava3.core.Single

class PersonMediaProvider(
    private val userBapiRepository: UserRepository,
    private val personBapiRepository: PersonMediaService
) {

    private val personMedia: Single<List<PersonMediaEntity>>
        get () = userBapiRepository.loadUserInfo()
            .flatMap { value -> personBapiRepository.getPersonMedias(value) }

    val preferredEmail: Single<String>
        get() = personMedia
            .map(PreferredEmailMapper::pickPreferredEmail)

    private object PreferredEmailMapper {
        // Negating favorite makes favourites sort first, because false orders before true;
        // sortedWith is stable, so ties keep their list order.
        class FavoriteFirstComparator : Comparator<PersonMediaEntity> {
            override fun compare(personMedia1: PersonMediaEntity, personMedia2: PersonMediaEntity): Int =
                compareValues(!personMedia1.favorite, !personMedia2.favorite)
        }

        fun pickPreferredEmail(
            personMediaList: List<PersonMediaEntity>
        ): String {

            // Only EMAIL entries with a non-empty reference count; a private one beats a
            // professional one even when the professional one is a favourite, and with neither the
            // result is an empty string.
            val emails = personMediaList.filter { it.type == ContactMediaType.EMAIL && it.reference.isNotEmpty() }
                .sortedWith(FavoriteFirstComparator())
            val firstPrivate = emails.firstOrNull { it.usage == ClientType2.PRIVATE }
            val firstPro = emails.firstOrNull { it.usage == ClientType2.PROFESSIONAL }

            val entity = firstPrivate ?: firstPro
            return entity?.reference ?: ""
        }
    }
}
