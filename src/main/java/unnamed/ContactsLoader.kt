/*
 * Reads the device's phone contacts from the contacts provider and emits them one at a time as an
 * Observable. Subscribing to contacts runs queryContacts, which rebuilds the shared contactList
 * from one Contactables query. readCursor walks the rows and passes phone rows to addContact,
 * which merges rows by contact id and decodes a photo once for each new contact.
 */
package unnamed

import android.content.ContentResolver
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.MediaStore
import io.reactivex.rxjava3.core.Observable

class ContactsLoader(private val contentResolver: ContentResolver) {
    private var contactList: ArrayList<PhoneContact> = ArrayList()

    private val projection: Array<String> = arrayOf(
        ContactsContract.Data.MIMETYPE,
        ContactsContract.RawContacts.CONTACT_ID,
        ContactsContract.Contacts.DISPLAY_NAME,
        ContactsContract.Contacts.PHOTO_URI,
        ContactsContract.Data.DATA1 // number / email
    )

    /**
     * Emails are requested along with phones, but readCursor drops email rows, so only phone
     * numbers reach the contacts.
     */
    private val selection =
        ContactsContract.Data.MIMETYPE + " in (?, ?) AND " + ContactsContract.Data.HAS_PHONE_NUMBER + " = '1'"

    private val selectionArgs: Array<String> = arrayOf(
        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
    )

    private val sortOrder: String = ContactsContract.Data.SORT_KEY_ALTERNATIVE

    private val contentUri: Uri = ContactsContract.CommonDataKinds.Contactables.CONTENT_URI

    /**
     * Uses ImageDecoder from API 28 (P) and MediaStore below that; any failure gives null, so the
     * contact is still added without a photo.
     */
    private fun decodeBitmap(photoUri: Uri): Bitmap? {
        return runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ImageDecoder.decodeBitmap(ImageDecoder.createSource(contentResolver, photoUri))
            } else {
                MediaStore.Images.Media.getBitmap(contentResolver, photoUri)
            }
        }.getOrNull()
    }

    /**
     * Synchronized so two subscriptions cannot interleave their rebuilds of the shared
     * contactList.
     */
    @Synchronized
    private fun queryContacts(): ArrayList<PhoneContact> {
        // A new list is assigned instead of clearing the old one, so a list returned by an earlier
        // call stays intact; a null cursor gives an empty list.
        contactList = ArrayList()
        contentResolver.query(
            contentUri,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )?.let { cursor ->
            readCursor(cursor)
            cursor.close()
        }

        return contactList
    }

    private fun readCursor(cursor: Cursor) {
        val typeIndex = cursor.getColumnIndex(ContactsContract.Data.MIMETYPE)
        val idIndex = cursor.getColumnIndex(ContactsContract.RawContacts.CONTACT_ID)
        val nameIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
        val contactInfoIndex = cursor.getColumnIndex(ContactsContract.Data.DATA1) // phone or mail
        val imageUriIndex = cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI)

        while (cursor.moveToNext()) {
            val contactId = cursor.getString(idIndex) ?: ""
            val imageUriString = cursor.getString(imageUriIndex) ?: ""
            val displayName = cursor.getString(nameIndex) ?: ""
            val contactInfo = cursor.getString(contactInfoIndex) ?: "" // phone or mail
            val typeContactInfo = cursor.getString(typeIndex) ?: ""

            if (typeContactInfo != ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE) {
                addContact(contactId, contactInfo, displayName, imageUriString)
            }
        }
    }

    /**
     * Merges rows by contact id with a linear search. The first row creates the contact with its
     * name and photo, and later rows only add numbers. Example: rows (7, "06 12") and (7, "0612")
     * give one contact holding ["0612"], because spaces are stripped before the duplicate check.
     */
    private fun addContact(
        id: String,
        phoneNumber: String,
        name: String,
        photoUri: String
    ) {
        val contact = contactList.firstOrNull { it.id == id }

        if (contact != null) {
            if (!contact.phoneNumberList.contains(phoneNumber.replace(" ", ""))) {
                contact.phoneNumberList.add(phoneNumber.replace(" ", ""))
            }
        } else {
            var newContact = PhoneContact(id, name, arrayListOf(phoneNumber.replace(" ", "")))
            // The photo is decoded only when a URI is present; otherwise photo and photoURI keep
            // whatever PhoneContact sets by default.
            if (photoUri.length > 0) {
                val uri = Uri.parse(photoUri)
                newContact = newContact.copy(photo = decodeBitmap(uri), photoURI = uri)
            }

            contactList.add(newContact)
        }
    }

    /**
     * No scheduler is applied here, so the query runs again on whatever thread each caller
     * subscribes from, then emits the contacts one by one.
     */
    val contacts: Observable<PhoneContact>
        get() {
            return Observable.fromCallable { queryContacts() }.flatMapIterable { it }
        }
}
