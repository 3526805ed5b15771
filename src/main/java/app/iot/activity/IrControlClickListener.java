/*
 * Handles clicks on the buttons of an IR TV remote screen. Each instance's actionId picks the
 * button, and most buttons read the category id from activity.irBean to choose the key code string
 * passed to activity.sendKey. The same button can therefore send different codes per category: for
 * example, the case 1 button sends "12" for category "3" but "10" for category "8". Action 0
 * instead opens a settings dialog whose choice is handled by IrControlTVDialogListener. What a
 * null irBean or an unlisted category does differs by button: some buttons send nothing, others
 * send a fallback code.
 */
package app.iot.activity;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import zhy.iot.R;
import zhy.iot.bean.HWItemBean;

public final class IrControlClickListener implements View.OnClickListener {
    public final int actionId;
    public final IrControlTVActivity activity;

    public IrControlClickListener(IrControlTVActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // actionId is fixed at construction. Values 0 to 6 pick a button branch, and any other
        // value takes the default branch.
        switch (this.actionId) {
            case 0: {
                IrControlTVActivity activity = this.activity;
                IrControlTVActivity.Companion companion = IrControlTVActivity.companion;
                // Cancelable, so the dialog may close with no item chosen and the item listener is
                // then not called.
                MaterialAlertDialogBuilder cancelable = new MaterialAlertDialogBuilder(activity).setCancelable(true);
                // The three labels are localized strings looked up on the activity at click time.
                String[] items = {activity.getString(R.string.rename), activity.getString(R.string.activity_mag_room), activity.getString(R.string.del_device)};
                cancelable.setTitle(activity.getString(R.string.activity_setting));
                // Item order here defines the indices IrControlTVDialogListener receives: 0
                // rename, 1 room, 2 delete, and 3 the literal "ID" entry.
                cancelable.setItems((CharSequence[]) new String[]{items[0], items[1], items[2], "ID"}, new IrControlTVDialogListener(activity, 0)).create().show();
                return;
            }
            case 1: {
                // The key code depends on the remote's category
                IrControlTVActivity activity = this.activity;
                HWItemBean itemBean = activity.irBean;
                String categoryId = null;
                // With no irBean the category stays null, the switch is skipped, and this button
                // sends nothing.
                if (itemBean != null) {
                    categoryId = itemBean.getCategory_id();
                }
                if (categoryId != null) {
                    // String switch in hash form: hashCode picks a branch and equals confirms it,
                    // because different strings can share a hash. Single-digit ids hash to their
                    // char code ("2" is 50), and "11" hashes to 49 * 31 + 49 = 1568.
                    switch (categoryId.hashCode()) {
                        case 50:
                            if (categoryId.equals("2")) {
                                activity.sendKey("2");
                                return;
                            }
                            return;
                        case 51:
                            if (categoryId.equals("3")) {
                                activity.sendKey("12");
                                return;
                            }
                            return;
                        case 52:
                            if (categoryId.equals("4")) {
                                // Categories "4", "6" and "9" break out of the switch to the
                                // shared sendKey("1") below instead of returning.
                                break;
                            } else {
                                return;
                            }
                        case 53:
                            if (categoryId.equals("5")) {
                                activity.sendKey("12");
                                return;
                            }
                            return;
                        case 54:
                            if (categoryId.equals("6")) {
                                break;
                            } else {
                                return;
                            }
                        case 56:
                            if (categoryId.equals("8")) {
                                activity.sendKey("10");
                                return;
                            }
                            return;
                        case 57:
                            if (categoryId.equals("9")) {
                                break;
                            } else {
                                return;
                            }
                        case 1568:
                            if (categoryId.equals("11")) {
                                activity.sendKey("12");
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                    // Reached only from the break branches for "4", "6" and "9"; every other case
                    // has already returned.
                    activity.sendKey("1");
                    return;
                }
                // Any category not listed, for example "7" (hash 55) or "10" (hash 1567), hits a
                // return and sends no key.
                return;
            }
            case 2: {
                IrControlTVActivity activity = this.activity;
                HWItemBean itemBean = activity.irBean;
                String categoryId = null;
                if (itemBean != null) {
                    categoryId = itemBean.getCategory_id();
                }
                if (categoryId != null) {
                    // Same dispatch as the previous button with other codes: "2" sends "3"; "3",
                    // "5" and "11" send "13"; "8" sends "8"; and "4", "6" and "9" fall through to
                    // "2".
                    switch (categoryId.hashCode()) {
                        case 50:
                            if (categoryId.equals("2")) {
                                activity.sendKey("3");
                                return;
                            }
                            return;
                        case 51:
                            if (categoryId.equals("3")) {
                                activity.sendKey("13");
                                return;
                            }
                            return;
                        case 52:
                            if (categoryId.equals("4")) {
                                break;
                            } else {
                                return;
                            }
                        case 53:
                            if (categoryId.equals("5")) {
                                activity.sendKey("13");
                                return;
                            }
                            return;
                        case 54:
                            if (categoryId.equals("6")) {
                                break;
                            } else {
                                return;
                            }
                        case 56:
                            if (categoryId.equals("8")) {
                                activity.sendKey("8");
                                return;
                            }
                            return;
                        case 57:
                            if (categoryId.equals("9")) {
                                break;
                            } else {
                                return;
                            }
                        // Hash 1568 is "11", and the equals check still runs because another
                        // string could share that hash.
                        case 1568:
                            if (categoryId.equals("11")) {
                                activity.sendKey("13");
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                    activity.sendKey("2");
                    return;
                }
                // As with the previous button, a null category or an unlisted one sends nothing.
                return;
            }
            case 3: {
                IrControlTVActivity activity = this.activity;
                HWItemBean itemBean = activity.irBean;
                String categoryId = null;
                if (itemBean != null) {
                    categoryId = itemBean.getCategory_id();
                }
                if (categoryId != null) {
                    switch (categoryId.hashCode()) {
                        // Unlike the two buttons above, unmatched categories here do not return.
                        // Only "4", "6", "8" and "9" have their own codes, and every other value,
                        // null included, reaches the fallback "1" below.
                        case 52:
                            if (categoryId.equals("4")) {
                                activity.sendKey("0");
                                return;
                            }
                            break;
                        case 54:
                            if (categoryId.equals("6")) {
                                activity.sendKey("10");
                                return;
                            }
                            break;
                        case 56:
                            if (categoryId.equals("8")) {
                                activity.sendKey("0");
                                return;
                            }
                            break;
                        case 57:
                            if (categoryId.equals("9")) {
                                activity.sendKey("8");
                                return;
                            }
                            break;
                    }
                }
                // Fallback code. For example, category "2" hashes to 50, which has no case here,
                // so "1" is sent.
                activity.sendKey("1");
                return;
            }
            case 4: {
                IrControlTVActivity activity = this.activity;
                IrControlTVActivity.Companion companion = IrControlTVActivity.companion;
                // Sends "0" whatever the category.
                activity.sendKey("0");
                return;
            }
            case 5: {
                IrControlTVActivity activity = this.activity;
                HWItemBean itemBean = activity.irBean;
                String categoryId = null;
                if (itemBean != null) {
                    categoryId = itemBean.getCategory_id();
                }
                if (categoryId != null) {
                    // Categories "2", "3", "5" and "11" send "11", and "4" sends "9". Anything
                    // else, including a null category, falls to "13" below.
                    switch (categoryId.hashCode()) {
                        case 50:
                            if (categoryId.equals("2")) {
                                activity.sendKey("11");
                                return;
                            }
                            break;
                        case 51:
                            if (categoryId.equals("3")) {
                                activity.sendKey("11");
                                return;
                            }
                            break;
                        case 52:
                            if (categoryId.equals("4")) {
                                activity.sendKey("9");
                                return;
                            }
                            break;
                        case 53:
                            if (categoryId.equals("5")) {
                                activity.sendKey("11");
                                return;
                            }
                            break;
                        case 1568:
                            if (categoryId.equals("11")) {
                                activity.sendKey("11");
                                return;
                            }
                            break;
                    }
                }
                activity.sendKey("13");
                return;
            }
            case 6: {
                IrControlTVActivity activity = this.activity;
                HWItemBean itemBean = activity.irBean;
                String categoryId = null;
                if (itemBean != null) {
                    categoryId = itemBean.getCategory_id();
                }
                // matches starts true and is cleared unless the id is exactly "2", "3", "5" or
                // "11". The default label sits in the group with 52 to 57, so any other hash also
                // clears it.
                boolean matches = true;
                if (categoryId != null) {
                    switch (categoryId.hashCode()) {
                        case 50:
                            if (!categoryId.equals("2")) {
                                matches = false;
                            }
                            break;
                        case 51:
                            if (!categoryId.equals("3")) {
                                matches = false;
                            }
                            break;
                        case 52:
                        case 54:
                        case 55:
                        case 56:
                        case 57:
                        default:
                            matches = false;
                            break;
                        case 53:
                            if (!categoryId.equals("5")) {
                                matches = false;
                            }
                            break;
                        case 1568:
                            if (!categoryId.equals("11")) {
                                matches = false;
                            }
                            break;
                    }
                } else {
                    matches = false;
                }
                // Matching categories send "7" and all others send "6". For example, "8" hashes to
                // 56, clears matches, and sends "6".
                if (matches) {
                    activity.sendKey("7");
                    return;
                } else {
                    activity.sendKey("6");
                    return;
                }
            }
            default: {
                IrControlTVActivity activity = this.activity;
                HWItemBean itemBean = activity.irBean;
                String categoryId = null;
                if (itemBean != null) {
                    categoryId = itemBean.getCategory_id();
                }
                // Same category test as the previous button, with each code one higher.
                boolean matches = true;
                if (categoryId != null) {
                    switch (categoryId.hashCode()) {
                        case 50:
                            if (!categoryId.equals("2")) {
                                matches = false;
                            }
                            break;
                        case 51:
                            if (!categoryId.equals("3")) {
                                matches = false;
                            }
                            break;
                        case 52:
                        case 54:
                        case 55:
                        case 56:
                        case 57:
                        default:
                            matches = false;
                            break;
                        case 53:
                            if (!categoryId.equals("5")) {
                                matches = false;
                            }
                            break;
                        case 1568:
                            if (!categoryId.equals("11")) {
                                matches = false;
                            }
                            break;
                    }
                } else {
                    matches = false;
                }
                // Matching categories send "8" and all others send "7", a null category included.
                if (matches) {
                    activity.sendKey("8");
                    return;
                } else {
                    activity.sendKey("7");
                    return;
                }
            }
        }
    }
}
