/*
 * A popup whose content is a white vertical list with one text row per account in the answer; the
 * row at selectedIndex starts with a check mark. Tapping a row closes the popup and then reports
 * that row's index and account to the listener.
 */
package com.jalbenex.pay.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalbenex.pay.presenter.entity.TFQrCodeBean;

import java.util.List;

/** Lets the user pick the account the payment code draws on; the chosen one is marked. */
public class AccountSelectPopup extends PopupWindow {
    public interface OnAccountSelected {
        void onSelected(int index, TFQrCodeBean.AccountInfo account);
    }

    public AccountSelectPopup(Activity activity, int selectedIndex, TFQrCodeBean bean, OnAccountSelected listener) {
        // The last argument makes the popup focusable, so it takes input focus while open.
        super(new LinearLayout(activity), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        LinearLayout list = (LinearLayout) getContentView();
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        List<TFQrCodeBean.AccountInfo> accounts = bean.getAccount_list();
        // A null account list gives an empty popup. A selectedIndex outside the list, such as -1,
        // marks no row.
        for (int i = 0; accounts != null && i < accounts.size(); i++) {
            final int index = i;
            TFQrCodeBean.AccountInfo account = accounts.get(i);
            TextView row = new TextView(activity);
            row.setPadding(40, 30, 40, 30);
            // A row shows the pay type and card tail; a null field prints as "null".
            row.setText((i == selectedIndex ? "✓ " : "") + account.getPayType() + " " + account.getCardTail());
            row.setOnClickListener(v -> {
                // The popup is closed before the listener runs, so the listener works with the
                // popup already gone.
                dismiss();
                listener.onSelected(index, account);
            });
            list.addView(row);
        }
    }
}
