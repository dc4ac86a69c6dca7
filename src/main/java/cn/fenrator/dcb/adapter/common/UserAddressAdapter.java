/*
 * Shows a user's saved addresses in a RecyclerView and forwards taps to an AddressActionListener.
 * onBindViewHolder fills each row from the list and stores the row position as a tag on the row
 * and on its edit icon. The adapter itself is the click listener, so onClick reads that tag back
 * to find which address was tapped. Addresses with serviceFlag 0 are greyed out and their row taps
 * are dropped, while the edit icon responds for every address. Each click is also passed to
 * AspectJ and Sensors Data tracking hooks before and after dispatch.
 */
package cn.fenrator.dcb.adapter.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.model.AddressBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class UserAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    /**
     * Set this through setActionListener before any row can be clicked, because onClick calls it
     * directly.
     */
    private AddressActionListener actionListener;

    private Context context;
    /**
     * The list reference is kept as given, and every bind and click reads it by position.
     */
    private List<AddressBean.ListBean> addresses;

    public UserAddressAdapter(Context context, List<AddressBean.ListBean> addresses){
        this.context = context;
        this.addresses = addresses;
    }

    public void setActionListener(AddressActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddressViewHolder){
            final AddressViewHolder addressViewHolder = (AddressViewHolder) holder;

            // Each null part becomes an empty string, so the joined text never shows null. Empty
            // parts still leave their separating spaces.
            String city = addresses.get(position).getCity() != null ? addresses.get(position).getCity() : "";
            String province = addresses.get(position).getProvince() != null ? addresses.get(position).getProvince() : "";
            String county = addresses.get(position).getCounty() != null ? addresses.get(position).getCounty() : "";
            String detail = addresses.get(position).getDetail() != null ? addresses.get(position).getDetail() : "";

            addressViewHolder.addressView.setText(province + " " + city+ " "+county +" "+detail);
            if(!TextUtils.isEmpty(addresses.get(position).getPhoneNo())){
                addressViewHolder.phoneView.setText(addresses.get(position).getPhoneNo());
            }else{
                addressViewHolder.phoneView.setText("");
            }
            if(!TextUtils.isEmpty(addresses.get(position).getReceiver())){
                // A receiver longer than four characters is cut to its first four characters plus
                // "...", so a six-character name shows four characters and the ellipsis.
                if(addresses.get(position).getReceiver().length()>4){
                    addressViewHolder.usernameView.setText(addresses.get(position).getReceiver().substring(0,4)+"...");
                }else{
                    addressViewHolder.usernameView.setText(addresses.get(position).getReceiver());
                }
            }else{
                addressViewHolder.usernameView.setText("");
            }


            // Only defaultFlag 1 shows the default badge; any other value hides it.
            if(addresses.get(position).getDefaultFlag() == 1){
                addressViewHolder.defaultView.setVisibility(View.VISIBLE);
            }else{
                addressViewHolder.defaultView.setVisibility(View.GONE);
            }

            // serviceFlag 0 marks an address as unusable. The unusable label shows, and the name
            // and address text switch from #333333 to #999999. The phone uses #999999 in both
            // branches.
            if (addresses.get(position).getServiceFlag() == 0) {
                addressViewHolder.unusedView.setVisibility(View.VISIBLE);
                addressViewHolder.usernameView.setTextColor(Color.parseColor("#999999"));
                addressViewHolder.addressView.setTextColor(Color.parseColor("#999999"));
                addressViewHolder.phoneView.setTextColor(Color.parseColor("#999999"));
            } else {
                addressViewHolder.unusedView.setVisibility(View.GONE);
                addressViewHolder.usernameView.setTextColor(Color.parseColor("#333333"));
                addressViewHolder.addressView.setTextColor(Color.parseColor("#333333"));
                addressViewHolder.phoneView.setTextColor(Color.parseColor("#999999"));
            }

            // The tag keys are the view ids themselves, which is how onClick fetches the position
            // back for whichever view was tapped.
            addressViewHolder.parentLayout.setTag(R.id.address_manager_parent,position);
            addressViewHolder.parentLayout.setOnClickListener(this);

            addressViewHolder.editView.setTag(R.id.address_manager_edit, position);
            addressViewHolder.editView.setOnClickListener(this);
        }
    }

    // AspectJ join point of onClick, passed to the click statistics aspect
    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * Builds the static description of onClick once, when the class loads. The static block below
     * runs it, so onClickStaticPart is set before any click.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("UserAddressAdapter.java", UserAddressAdapter.class);
        onClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.adapter.common.UserAddressAdapter", "android.view.View", "v", "", "void"), 97);
    }

    static {
        initJoinPoints();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // A join point is built for each click from the static part, this adapter and the clicked
        // view, and is handed to Statistics before the switch runs.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        Statistics.aspectOf().onItemPreClick(joinPoint);
        // Dispatch is by the clicked view's id, which is why the tags were keyed by those same ids
        // in onBindViewHolder.
        switch (view.getId()) {
            case R.id.address_manager_edit:
                int position = (int) view.getTag(R.id.address_manager_edit);
                actionListener.onEditClick(view, position);
                break;
            case R.id.address_manager_parent:
                final int selectedPosition = (int)view.getTag(R.id.address_manager_parent);
                // Rows with serviceFlag 0 swallow the tap: no listener call is made, but tracking
                // still runs below.
                if (addresses.get(selectedPosition).getServiceFlag() != 0) {
                    actionListener.onItemClick(view, selectedPosition);
                    break;
                }
                break;
        }
        // Runs after the switch on every click path, including taps on rows that were ignored.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout and viewType is ignored, so the instanceof check in
        // onBindViewHolder always passes.
        return new AddressViewHolder(
                LayoutInflater.from(context).inflate(
                        R.layout.adapter_address_manager_item,
                        parent,
                        false));
    }

    /**
     * Looks up each row's child views once, when the holder is created, so binds reuse the stored
     * references instead of searching the view tree again.
     */
    static class AddressViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout parentLayout;
        TextView usernameView;
        TextView phoneView;
        TextView addressView;
        ImageView editView;
        TextView defaultView;
        TextView unusedView;

        AddressViewHolder(View itemView) {
            super(itemView);
            parentLayout = itemView.findViewById(R.id.address_manager_parent);
            usernameView = itemView.findViewById(R.id.address_manager_username);
            phoneView = itemView.findViewById(R.id.address_manager_phone);
            addressView = itemView.findViewById(R.id.address_manager_addr);
            editView = itemView.findViewById(R.id.address_manager_edit);
            defaultView = itemView.findViewById(R.id.address_manager_default);
            unusedView = itemView.findViewById(R.id.address_manager_unuse);
        }
    }

    /**
     * Implemented by the owner of the list. Both methods receive the tapped view and the position
     * stored when the row was bound.
     */
    public interface AddressActionListener{
        void onItemClick(View view, int position);
        void onEditClick(View view, int position);
    }
}
