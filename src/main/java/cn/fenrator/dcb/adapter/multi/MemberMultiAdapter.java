/*
 * Renders a member page as a list of mixed sections, choosing a layout per item type code and
 * binding each row from its entity. Rows of type 1003 and 1001 host nested lists whose adapters
 * are rebuilt on every bind, with this adapter registered as their click handler. Clicks from the
 * inner rows, the three power images and the auth label therefore all come back here. Image and
 * grid-item clicks call openService with the tagged ServiceListBean's id and target URL, while
 * inner must-list button clicks and auth clicks go to the registered MemberPowerListener, if one
 * is set.
 */
package cn.fenrator.dcb.adapter.multi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.common.MemberMustAdapter;
import cn.fenrator.dcb.adapter.common.MemberPowerAdapter;
import cn.fenrator.dcb.entity.MemberCommonMultiEntity;
import cn.fenrator.dcb.entity.MemberLableMultiEntity;
import cn.fenrator.dcb.entity.MemberMultiEntity;
import cn.fenrator.dcb.entity.MemberPowerMultiEntity;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MemberMultiAdapter extends BaseMultiTypeAdapter<MemberMultiEntity, BaseViewHolderEx> implements MemberMustAdapter.OnItemClickListener2,View.OnClickListener, OnItemChildClickListener {
    /**
     * Each type code registered here must match a code tested in convert; a code with no binding
     * branch, such as 1004, shows its layout as inflated.
     */
    public MemberMultiAdapter(List<MemberMultiEntity> data) {
        super(data);
        addItemType(1001, R.layout.member_power_layout);
        addItemType(1002, R.layout.member_lable_layout);
        addItemType(1003, R.layout.member_common_layout);
        addItemType(1004, R.layout.member_empty_layout);
    }


    @Override
    protected void convert(BaseViewHolderEx holder, MemberMultiEntity item) {
        // 1003: common list, 1002: label, 1001: power section; 1004 (empty) needs no binding
        switch (holder.getViewType()){
            case 1003: bindMustSection(holder,item);break;
            case 1002: bindLableSection(holder,item);break;
            case 1001: bindPowerSection(holder,item);break;
        }
    }

    /**
     * Clears the title and nested list when the service list is null or empty, so they are only
     * filled for items that have at least one service.
     */
    private void bindMustSection(BaseViewHolder holder, MemberMultiEntity item){
        if(item.getService() == null || item.getService().isEmpty()){
            ((RecyclerView) holder.getView(R.id.member_must_list)).setAdapter(null);
            holder.setText(R.id.member_common_parent_title, "");
        }
        if(item.getService() != null){
            if( item.getService().size() > 0){
                RecyclerView memberList = holder.getView(R.id.member_must_list);
                // A fresh layout manager and adapter are created on every bind, so the nested list
                // always shows exactly this item's services rather than a previously bound row's.
                memberList.setLayoutManager(new LinearLayoutManager(getContext()));
                // Only MemberCommonMultiEntity supplies a section title; for any other entity the
                // title view keeps its current text.
                if(item instanceof MemberCommonMultiEntity){
                    holder.setText(R.id.member_common_parent_title,((MemberCommonMultiEntity)item).getTaskUnitTitle());
                }
                MemberMustAdapter mustAdapter = new MemberMustAdapter(R.layout.member_must_layout_item);
                mustAdapter.setNewInstance(item.getService());
                mustAdapter.setOnItemClickListener(this);
                memberList.setAdapter(mustAdapter);
            }
        }

    }

    private void bindLableSection(BaseViewHolder holder,MemberMultiEntity item){
        if(item instanceof MemberLableMultiEntity){
            MemberLableMultiEntity lableEntity = (MemberLableMultiEntity)item;
            // Shows today's progress as gained over limit, for example 3 gained of a limit of 10
            // is displayed as "3/10".
            holder.setText(R.id.member_lable_value,lableEntity.getGainedToday()+"/"+lableEntity.getLimitToday());
        }
    }

    private void bindPowerSection(BaseViewHolder holder,MemberMultiEntity item){
        if(item.getService() != null){
            if( item.getService().size() > 0){

                if(item instanceof MemberPowerMultiEntity){
                    MemberPowerMultiEntity powerEntity = (MemberPowerMultiEntity)item;
                    holder.setText(R.id.member_power_title,powerEntity.getTitle());
                    TextView auth = holder.getView(R.id.member_power_auth);
                    auth.setOnClickListener(this);
                    // The auth prompt is hidden once the entity reports it is authorised and shown
                    // otherwise, with both branches setting visibility explicitly.
                    if(powerEntity.isAuth()){
                        auth.setVisibility(View.GONE);
                    }else{
                        auth.setVisibility(View.VISIBLE);
                    }
                    ImageView powerImg1 = holder.getView(R.id.member_power_img1);
                    Glide.with(getContext()).load(powerEntity.getQianBei().getIcon()).into(powerImg1);
                    // The bean is stored using the view's own id as the tag key, and onClick reads
                    // it back with the same key to know which service to open.
                    powerImg1.setTag(R.id.member_power_img1,powerEntity.getQianBei());
                    powerImg1.setOnClickListener(this);
                    ImageView powerImg2 = holder.getView(R.id.member_power_img2);
                    Glide.with(getContext()).load(powerEntity.getCoupon().getIcon()).into(powerImg2);
                    powerImg2.setTag(R.id.member_power_img2,powerEntity.getCoupon());
                    powerImg2.setOnClickListener(this);
                    ImageView powerImg3 = holder.getView(R.id.member_power_img3);
                    Glide.with(getContext()).load(powerEntity.getSecKill().getIcon()).into(powerImg3);
                    powerImg3.setTag(R.id.member_power_img3,powerEntity.getSecKill());
                    powerImg3.setOnClickListener(this);
                }
                RecyclerView powerList = holder.getView(R.id.member_power_list);
                // Lays services out four per row; for example six services fill one row of four
                // and a second row of two.
                powerList.setLayoutManager(new GridLayoutManager(getContext(),4));
                MemberPowerAdapter powerAdapter = new MemberPowerAdapter(R.layout.member_power_layout_item);
                // Registering the item's parent id is what makes the inner adapter report taps on
                // that view through onItemChildClick.
                powerAdapter.addChildClickViewIds(R.id.member_power_item_parent);
                powerAdapter.setNewInstance(item.getService());
                powerAdapter.setOnItemChildClickListener(this);
                powerList.setAdapter(powerAdapter);
            }
        }
    }

    /**
     * Stays null until setListener is called; every use checks for null, so forwarded clicks are
     * dropped while no listener is set.
     */
    public MemberPowerListener listener;

    @Override
    public void onButtonClick(View view, ServiceListBean bean,int pos) {
        if(listener != null){
            listener.onServiceClick(view,bean,pos);
        }
    }

    @Override
    public void onClick(View v) {
        // Branches on the view id because this single listener serves the three power images and
        // the auth label.
        int id = v.getId();
        if (id == R.id.member_power_img1) {
            ServiceListBean bean = (ServiceListBean) v.getTag(R.id.member_power_img1);
            openService(bean.getId(), bean.getTargetUrl());
        } else if (id == R.id.member_power_img2) {
            ServiceListBean bean = (ServiceListBean) v.getTag(R.id.member_power_img2);
            openService(bean.getId(), bean.getTargetUrl());
        } else if (id == R.id.member_power_img3) {
            ServiceListBean bean = (ServiceListBean) v.getTag(R.id.member_power_img3);
            openService(bean.getId(), bean.getTargetUrl());
        } else if (id == R.id.member_power_auth) {
            if (listener != null) {
                listener.onAuthClick();
            }
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // Handles only the parent id registered in bindPowerSection, and expects the bean in a tag
        // on that view stored under the same id.
        if (view.getId() == R.id.member_power_item_parent) {
            ServiceListBean bean = (ServiceListBean) view.getTag(R.id.member_power_item_parent);
            openService(bean.getId(), bean.getTargetUrl());
        }
    }

    /**
     * Implemented by the host screen to react to must-list service taps and to the authorisation
     * prompt.
     */
    public interface MemberPowerListener {
        public void onServiceClick(View view, ServiceListBean bean,int pos);

        public void onAuthClick();
    }

    public void setListener(MemberPowerListener listener) {
        this.listener = listener;
    }
}
