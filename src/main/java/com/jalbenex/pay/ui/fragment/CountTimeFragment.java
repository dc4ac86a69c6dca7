/*
 * Shows a waiting screen while it polls the server for the final state of a payment that is still
 * in progress. onCreateView starts a main-thread handler that queries through TFPayResultPresenter
 * once a second, with replies arriving in onQueryPayResult. Polling ends when a reply has a trade
 * state other than 3, which opens TFPayResultActivity with that reply. It also ends when the tick
 * limit is reached, which opens the activity with the original bean marked as state 3. Every exit,
 * including onDestroy, clears the handler's pending messages so no query runs afterwards.
 */
package com.jalbenex.pay.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalbenex.pay.R;
import com.jalbenex.pay.callback.QueryPayResultView;
import com.jalbenex.pay.base.TFBaseFragment;
import com.jalbenex.pay.presenter.entity.TFPayBackBean;
import com.jalbenex.pay.presenter.entity.TFQueryPayResultBackBean;
import com.jalbenex.pay.presenter.imp.TFPayResultPresenter;
import com.jalbenex.pay.ui.activity.TFPayResultActivity;

public class CountTimeFragment extends TFBaseFragment implements QueryPayResultView {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    private String transactionId;
    private String title;
    private TFPayResultPresenter presenter;
    private TFPayBackBean payBack;
    /**
     * Counts handler ticks. Only the handler changes it, and it only ever increases.
     */
    private int pollCount;
    private boolean resultShown;

    public CountTimeFragment() {
        // Required empty public constructor
    }

    /**
     * In the argument bundle, param1 is read back as the transaction id and param2 as the title.
     * param3 is the pay bean shown if polling times out.
     */
    public static CountTimeFragment newInstance(String param1,String param2, TFPayBackBean payBack) {
        CountTimeFragment fragment = new CountTimeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putParcelable(ARG_PARAM3, payBack);
        fragment.setArguments(args);
        return fragment;
    }

    // Queries the pay result once a second; after 6 ticks shows the result as still in progress
    Handler pollHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                pollCount++;
                // Trace: the first message is handled with a count of 1. Counts 1 to 5 each queue
                // the next tick one second later and send a query. That makes five queries over
                // about four seconds, and the sixth tick, about five seconds in, gives up.
                if (pollCount == 6) {
                    pollHandler.removeCallbacksAndMessages(null);
                    resultShown = true;
                    payBack.setTrade_state(3);
                    TFPayResultActivity.start(activity, payBack);
                } else {
                    pollHandler.sendEmptyMessageDelayed(1, 1000);
                    presenter.queryPayResult(transactionId);
                }

            }
        }
    };

    private void initPresenter() {
        presenter = new TFPayResultPresenter(activity, this);
        addPresenters(presenter);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            transactionId = getArguments().getString(ARG_PARAM1);
            title = getArguments().getString(ARG_PARAM2);
            payBack = getArguments().getParcelable(ARG_PARAM3);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tf_count_time_pay, container, false);
        initPresenter();
        // Must come after initPresenter, because the handling of this first tick calls
        // presenter.queryPayResult.
        pollHandler.sendEmptyMessage(1);
        ((TextView) rootView.findViewById(R.id.title)).setText(title);
        return rootView;
    }

    @Override
    public void onNetWorkError() {

    }

    @Override
    public void onQueryPayResult(TFQueryPayResultBackBean queryPayResultBackBean) {
        // Only the fee, goods name, out trade number and trade state are copied from the reply into
        // the bean passed on. State 3 means the payment is still in progress, so polling continues.
        TFPayBackBean payBack = new TFPayBackBean();
        payBack.setTotal_fee(queryPayResultBackBean.getTotal_fee());
        payBack.setGoods_name(queryPayResultBackBean.getGoods_name());
        payBack.setOut_trade_no(queryPayResultBackBean.getOut_trade_no());
        payBack.setTrade_state(queryPayResultBackBean.getTrade_state());
        if (queryPayResultBackBean.getTrade_state() != 3 && !resultShown) {
            resultShown = true;
            pollHandler.removeCallbacksAndMessages(null);
            TFPayResultActivity.start(activity, payBack);
        }
    }

    @Override
    public void onDestroy() {
        pollHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
