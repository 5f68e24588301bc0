/*
 * Wallet providers, each with a string code from "1" to "3".
 */
package unnamed

enum class WalletProvider(val code: String){
    PAYLIB("1"),
    APPLE("2"),
    SAMSUNG("3")
}
