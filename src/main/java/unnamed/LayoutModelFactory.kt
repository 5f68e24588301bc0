package unnamed

import com.urbanairship.android.layout.ModelFactoryException

public interface LayoutModelFactory {

    /**
     * Creates a layout model from the provided [info]
     * and [environment].
     *
     * @param info        A [BlockFactory]
     * @param environment The layout environment
     * @return The created layout model
     */
    @Throws(ModelFactoryException::class)
    fun createModel(
        info: BlockFactory,
        environment: com.urbanairship.android.layout.environment.a
    ): com.urbanairship.android.layout.model.b<*, *>
}
