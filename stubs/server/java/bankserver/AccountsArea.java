/*
 * Stand-in for the bapi account services: the accounts synthesis (augmented synthesis views) of the signed-in user,
 * from the seed's accounts, and its custom tabs.
 */
package bankserver;

final class AccountsArea implements Area {
    @Override
    public void routes(Router router, State state) {
    }
}
