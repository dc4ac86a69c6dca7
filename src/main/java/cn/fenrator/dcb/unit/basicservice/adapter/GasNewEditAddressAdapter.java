/*
 * A RecyclerView adapter for address rows that shows each address's name, phone, recipient address
 * and default mark. It forwards row click, long click, edit and delete taps to one
 * OnItemClickListener. mListContentData sets the row count, while listAddresss supplies every
 * row's content, so the address list needs at least as many entries. Set the listener before rows
 * are bound, because rows bound while it is null get no listeners.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.unit.basicservice.vo.GasAddressResp;

import java.util.List;

public class GasNewEditAddressAdapter extends RecyclerView.Adapter<GasNewEditAddressAdapter.ViewHolder> {


    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * Only its size is read, and it gives the item count.
     */
    protected List<String> mListContentData;
    /**
     * Indexed by adapter position in onBindViewHolder, and it must be no shorter than
     * mListContentData.
     */
    List<GasAddressResp.DataBean.AddressesBean> listAddresss;

    private OnItemClickListener mOnItemClickListener;

    /**
     * item的单击、长按、编辑、删除事件
     */
    public interface OnItemClickListener {
        void onItemClick(ViewHolder holder);

        void onItemLongClick(ViewHolder holder);

        void onItemEdit(ViewHolder holder);

        void onItemDelete(ViewHolder holder);

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public GasNewEditAddressAdapter(Context context, List<String> datas, List<GasAddressResp.DataBean.AddressesBean> listAddresss) {
        this.mListContentData = datas;
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(mContext);

        this.listAddresss = listAddresss;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.i("TAG", "Hellow");
        View v = mLayoutInflater.inflate(R.layout.list_gasaddress_newedit, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.txReceiverName.setText(listAddresss.get(position).getRecvName());
        holder.txReceiverPhone.setText(listAddresss.get(position).getRecvPhoneNumber());
        // This row shows the recipient address field, whereas GasAddressManageAdapter shows the
        // full address.
        holder.tvAddressDetail.setText(listAddresss.get(position).getRecvAddress());
        if (listAddresss.get(position).isDefaultAddress()) {
            holder.addressSet.setVisibility(View.VISIBLE);
        } else {
            holder.addressSet.setVisibility(View.GONE);
        }

        // Listeners are attached again on every bind, and handlers receive the holder rather than
        // the position bound here.
        setOnListtener(holder);

    }



    /**
     * Set the click, long-click, delete and edit listeners for the ViewHolder of the RecyclerView
     *
     * @param holder
     */
    protected void setOnListtener(final ViewHolder holder) {
        // With no listener set, nothing is attached, and listeners from an earlier bind stay on a
        // recycled row.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    mOnItemClickListener.onItemLongClick(holder);
                    // Returning true consumes the long press, so a plain click does not also fire
                    // after it.
                    return true;
                }
            });
            holder.mImgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemDelete(holder);
                }
            });
            holder.mImgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemEdit(holder);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the string list, so a string list longer than listAddresss makes
        // binding read past its end.
        return mListContentData.size();
    }


    /**
     * This is a non-static inner class, so each holder keeps a reference to the adapter. Its views
     * are looked up once, when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView mImgEdit;
        public ImageView mImgDelete;

        public TextView txReceiverName;
        public TextView txReceiverPhone;
        public TextView tvAddressDetail;
        public TextView addressSet;


        public ViewHolder(View itemView) {
            super(itemView);
            mImgDelete = itemView.findViewById(R.id.iconDelete);
            mImgEdit = itemView.findViewById(R.id.iconEdit);
            txReceiverName = itemView.findViewById(R.id.txReceiverName);
            txReceiverPhone = itemView.findViewById(R.id.txReceiverPhone);
            tvAddressDetail = itemView.findViewById(R.id.tvAddressDetail);
            addressSet = itemView.findViewById(R.id.addressSet);// 设置成默认地址的标识
        }
    }

}
