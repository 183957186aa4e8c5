/*
 * Relays adapter data changes to the card stack by calling refresh(false) on each onChanged
 * notification.
 */
package cn.com.calladex.pchkapps.Elements.wenchao.cardstack;

import android.database.DataSetObserver;

class CardStackDataObserver extends DataSetObserver {

    final CardStack stack;

    CardStackDataObserver(CardStack stack) {
        super();
        this.stack = stack;
    }

    @Override
    public void onChanged() {
        this.stack.refresh(false);
    }

}
