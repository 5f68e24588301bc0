package unnamed

/**
 * Created once when the file is loaded, so every reader gets the same instance.
 */
val requestCode: iq6 = kq6.a(1008)
