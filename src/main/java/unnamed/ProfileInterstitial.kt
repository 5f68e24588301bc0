package unnamed

/** The "not my number" help page of the profile: its title, message, number to call and the mention beside it (the legal mention). */
data class ProfileInterstitial(
    val title: String?,
    val message: String?,
    val phoneNumber: String?,
    val phoneNumberMention: String?
)
