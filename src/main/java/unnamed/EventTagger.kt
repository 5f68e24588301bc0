package unnamed

/**
* Lets the label, properties and tags of an event be changed.
*/
interface EventTagger : Trackable {
    fun setLabel(label: String?)

    fun setProperties(properties:Map<String,String>)

    fun clear()

    fun addTag(tag: ConsentTag)

    fun addTags(vararg tags: ConsentTag)

    /**
     * Takes any number of tags; calling with none passes an empty array.
     */
    fun removeTags(vararg tags: ConsentTag)
}
