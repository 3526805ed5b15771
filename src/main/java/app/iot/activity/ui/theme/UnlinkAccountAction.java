/*
 * Captures a view model and a LinkBean. When invoked as a Kotlin no-argument callback, it asks
 * AccountViewModelUnLinkedAccountsKt.unLinkedAccounts to unlink the account whose user id the bean
 * holds.
 */
package app.iot.activity.ui.theme;


import kotlin.jvm.functions.Function0;

import kotlin.Unit;


import network2.LinkBean;

public final class UnlinkAccountAction implements Function0<Object> {
    public final AccountViewModel viewModel;
    public final LinkBean request;

    public UnlinkAccountAction(AccountViewModel accountViewModel, LinkBean linkBean) {
        this.viewModel = accountViewModel;
        this.request = linkBean;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The id is read when invoke runs, not when the action is built. It is passed on as a
        // boxed Integer with no null check.
        Integer num = this.request.getUserid();
        AccountViewModel accountViewModel = this.viewModel;
        AccountViewModelUnLinkedAccountsKt.unLinkedAccounts(accountViewModel, num);
        return Unit.INSTANCE;
    }
}
