/*
 * Rewrites NULL required_network_type and content_uri_triggers values in workspec to 0 and an
 * empty blob through db.k.
 */
package unnamed

object Migration12To13 : ef5(12, 13) {
    override fun a(db: q19) {
        // fixer les null directement
        db.k("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ")
        db.k("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL")
    }
}
