package app.iot.activity.ui.theme;


import functions.NoArgFunction;

import kotlin.Unit;


import network2.LinkBean;

public final class UnlinkAccountAction implements NoArgFunction {
    public final AccountViewModel viewModel;
    public final LinkBean request;

    public UnlinkAccountAction(AccountViewModel accountViewModel, LinkBean linkBean) {
        this.viewModel = accountViewModel;
        this.request = linkBean;
    }

    @Override // functions.NoArgFunction
    public final Object invoke() {
        // userid is read each time the action runs, not when it is built, so later edits to the
        // bean are seen. A null id is passed on unchecked.
        Integer num = this.request.getUserid();
        AccountViewModel accountViewModel = this.viewModel;
        AccountViewModelUnLinkedAccountsKt.unLinkedAccounts(accountViewModel, num);
        return Unit.INSTANCE;
    }
}
