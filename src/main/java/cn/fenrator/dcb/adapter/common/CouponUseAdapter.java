/*
 * Lists usable coupons in a RecyclerView. The coupon type decides whether a row shows a discount
 * value, plain text, or a currency sign with the deducted amount; every row also gets a selection
 * icon, a notice line, the name and an expiry line. Coupons flagged as near expiry get a
 * CountDownTimer that rewrites the expiry line every second. Timers are kept in a SparseArray
 * keyed by the subtitle view's hash code. Row taps reach
 * onClick, which reads the position tag, forwards it to OnItemClickListener2 and reports the click
 * to SensorsDataAutoTrackHelper.
 */
package cn.fenrator.dcb.adapter.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.model.UseCouponBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CouponUseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    /**
     * Stored as given, so this adapter and the caller share the same beans, including the isSelect
     * flag read while binding.
     */
    private List<UseCouponBean> coupons;

    /**
     * Keyed by subTitleView.hashCode(), so a new timer for the same view replaces that view's
     * earlier entry.
     */
    private SparseArray<CountDownTimer> countDownTimers = new SparseArray<>();

    private Context context;

    public CouponUseAdapter(Context context,List<UseCouponBean> coupons){

        this.context = context;
        this.coupons = coupons;

    }


    @Override
    public int getItemCount() {
         // A null list yields zero rows instead of a NullPointerException.
         return coupons == null ?0 :coupons.size();
    }


    /**
     * Callback for row taps; it receives the tapped parent view and the adapter position stored in
     * its tag.
     */
    public interface OnItemClickListener2{
        void onItemClick(View view, int position);
    }

    private OnItemClickListener2 listener;

    public void setOnItemClickListener(OnItemClickListener2 listener){
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {



        if(holder instanceof  CouponViewHolder){
            final CouponViewHolder viewHolder = (CouponViewHolder) holder;

            // The Bebas-Regular.ttf asset is loaded on every bind and applied to the amount view.
            viewHolder.reduceView.setTypeface(Typeface.createFromAsset(context.getAssets(),"Bebas-Regular.ttf"));
            //如果卡券类型为折扣券 ，金额变为折扣显示
            if(coupons.get(position).getCouponType() == 2){
                viewHolder.discountView.setVisibility(View.VISIBLE);
                viewHolder.symbolView.setVisibility(View.GONE);
                viewHolder.reduceView.setVisibility(View.VISIBLE);
                viewHolder.textView.setVisibility(View.GONE);
                String priceReduce = coupons.get(position).getDenomination();
                // Longer values get a smaller size: "8.85" (4 characters) stays at 40dip, while
                // "12.50" (5 characters) drops to 28dip.
                if(priceReduce.length() > 4){
                    viewHolder.reduceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,28);
                }else{
                    viewHolder.reduceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,40);
                }
                viewHolder.reduceView.setText(priceReduce);
            }else if(coupons.get(position).getCouponType() == 3){
                //类型3 只显示文本,不显示数字
                viewHolder.discountView.setVisibility(View.GONE);
                viewHolder.symbolView.setVisibility(View.GONE);
                viewHolder.reduceView.setVisibility(View.GONE);
                viewHolder.textView.setVisibility(View.VISIBLE);
                viewHolder.textView.setText(coupons.get(position).getDenomination());
            }else{
                //其他类型，显示金额符号和抵扣金额
                viewHolder.discountView.setVisibility(View.GONE);
                viewHolder.symbolView.setVisibility(View.VISIBLE);
                viewHolder.reduceView.setVisibility(View.VISIBLE);
                viewHolder.textView.setVisibility(View.GONE);
                // toPlainString writes the amount without exponent notation, and the same
                // 4-character rule then picks the text size.
                String priceReduce = coupons.get(position).getDiscountedAmt().toPlainString();
                if(priceReduce.length() > 4){
                    viewHolder.reduceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,28);
                }else{
                    viewHolder.reduceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,40);
                }
                viewHolder.reduceView.setText(priceReduce);
            }


            // Each bind sets one of the two icons, so a recycled row always reflects the current
            // coupon's isSelect flag.
            if(coupons.get(position).isSelect()){
                viewHolder.buttonView.setImageResource(R.drawable.pay_type_new_selected_icon);
            }else{
                viewHolder.buttonView.setImageResource(R.drawable.pay_type_new_normal);
            }

            viewHolder.noticeView.setText(!TextUtils.isEmpty(coupons.get(position).getMinPointAmt() )  ? coupons.get(position).getMinPointAmt() : coupons.get(position).getRemarks());



            viewHolder.titleView.setText(coupons.get(position).getCouponName());
            if(viewHolder.countDownTimer != null){
                viewHolder.countDownTimer.cancel();
                viewHolder.countDownTimer = null;
            }
            // Only coupons whose getNearExpire() equals 1 get a live countdown; all others show
            // getEndTime() as text.
            if(coupons.get(position).getNearExpire() == 1){
                long endTime = coupons.get(position).getValidEndTime();

                // Counts down the time left until getValidEndTime(), which is treated as epoch
                // milliseconds because it is compared with System.currentTimeMillis(). The timer
                // ticks every 1000ms.
                viewHolder.countDownTimer  = new CountDownTimer(endTime - System.currentTimeMillis(), 1000) {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into hours, minutes and seconds without zero
                        // padding. For example, 3725000ms is 3725s, which is 1 hour, 2 minutes and
                        // 5 seconds, shown as "1:2:5" before the expiry suffix.
                        long totalSeconds = millisUntilFinished / 1000;

                        int hours = (int) (totalSeconds / 3600);
                        int minutes = (int) (totalSeconds % 3600) / 60;
                        int seconds = (int) (totalSeconds % 3600) % 60;

                        viewHolder.subTitleView.setText(hours + ":" + minutes + ":" + seconds + "秒后过期");
                    }

                    @Override
                    public void onFinish() {
                    // Cancels this timer itself, then marks the coupon expired.
                    cancel();
                        viewHolder.subTitleView.setText("已过期");
                    }
                }.start();
                countDownTimers.put(viewHolder.subTitleView.hashCode(),viewHolder.countDownTimer);
            }else{
                viewHolder.subTitleView.setText(coupons.get(position).getEndTime());
            }

            // The position is saved as a tag under the parent layout's id, which is the id onClick
            // checks and reads back.
            viewHolder.parentLayout.setTag(R.id.coupon_use_item_parent,position);
            viewHolder.parentLayout.setOnClickListener(this);
        }
    }
    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {


        // Only the row parent carries the position tag, so clicks on other views skip the
        // listener.
        if(view.getId() == R.id.coupon_use_item_parent){

            int position = (int) view.getTag(R.id.coupon_use_item_parent);
            if(listener != null){
                listener.onItemClick(view,position);
            }
        }
        // Runs for every click, outside the id check, so the tap is reported even when no listener
        // is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Cancels the running timers when the list leaves its window (the sheet closes), and rebinds
     * the rows, which starts them again, when it is shown again.
     */
    private final View.OnAttachStateChangeListener timerRelease = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            notifyDataSetChanged();
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            for (int i = 0; i < countDownTimers.size(); i++) {
                countDownTimers.valueAt(i).cancel();
            }
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.addOnAttachStateChangeListener(timerRelease);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnAttachStateChangeListener(timerRelease);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // There is a single view type, so every row inflates the same layout. attachToRoot is
        // false because RecyclerView adds the view itself.
        return  new CouponViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_coupon_use_item,parent,false));
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder {

        /**
         * Holds the timer that onBindViewHolder most recently started for this row.
         */
        CountDownTimer countDownTimer;

        private TextView symbolView;
        private TextView reduceView;
        private TextView discountView;
        private TextView textView;
        private TextView noticeView;
        private TextView titleView;
        private TextView subTitleView;
        private ImageView buttonView;
        private LinearLayout parentLayout;


        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);
            symbolView = itemView.findViewById(R.id.coupon_use_item_symbol);
            reduceView = itemView.findViewById(R.id.coupon_use_item_reduce);
            discountView = itemView.findViewById(R.id.coupon_use_item_discount);
            noticeView = itemView.findViewById(R.id.coupon_use_item_notice);
            titleView = itemView.findViewById(R.id.coupon_use_item_title);
            subTitleView = itemView.findViewById(R.id.coupon_use_item_sub_title);
            buttonView = itemView.findViewById(R.id.coupon_use_item_btn);
            parentLayout = itemView.findViewById(R.id.coupon_use_item_parent);
            textView = itemView.findViewById(R.id.coupon_use_item_text);
        }
    }

}
