/*
 * Adapts an AccountViewModel into a Kotlin no-argument callback. On invoke it starts the
 * linked-accounts fetch through AccountViewModelFetchLinkedAccountsKt.fetchLinkedAccounts, passing
 * true or false according to the variant fixed at construction.
 */
package app.iot.activity.ui.theme;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AccountViewModelAction implements Function0<Object> {
    // 0 launches the request with the flag set, anything else without it
    public final int variant;
    public final AccountViewModel viewModel;

    public AccountViewModelAction(AccountViewModel accountViewModel, int i) {
        this.variant = i;
        this.viewModel = accountViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        AccountViewModel accountViewModel = this.viewModel;
        // Every variant other than 0, including negatives, falls to the default branch. Both
        // branches return Unit, so a caller using this as a Kotlin () -> Unit sees no difference
        // between them.
        switch (variant) {
            case 0:
                AccountViewModelFetchLinkedAccountsKt.fetchLinkedAccounts(accountViewModel, true);
                return Unit.INSTANCE;
            default:
                AccountViewModelFetchLinkedAccountsKt.fetchLinkedAccounts(accountViewModel, false);
                return Unit.INSTANCE;
        }
    }
}
