/*
 * Renders receiver-address rows in a MultiTypeAdapter list and turns taps on a row into RxBus
 * events. Each bound row shows the name, the phone number, and the area joined to the detail text.
 * The mode given at construction decides whether the group of per-row controls is shown (0) or
 * hidden (1). Row, edit and delete taps each post an OperateBean wrapping the tapped item, told
 * apart only by its code: 2, 83 and 82 respectively.
 */
package com.galdelia.mypc.zhuawawa.ui.adapter.provider;

import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.bean.OperateBean;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.treasure.AddressListBean;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;

public class AddressProvider  extends ItemViewBinder<AddressListBean.DataBean, AddressProvider.ViewHolder> {
    private MultiTypeAdapter mMultiTypeAdapter;
    private int _watchAddressMode;
    private int mSelectedPos = 0;

    /**
     * watchAddressMode is fixed for the provider's lifetime. Any value other than 0 or 1 leaves
     * the group with its inflated visibility.
     */
    public AddressProvider(MultiTypeAdapter multiTypeAdapter, int watchAddressMode) {
        mMultiTypeAdapter = multiTypeAdapter;
        _watchAddressMode = watchAddressMode;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself. parent is passed
        // so the row's layout params resolve against it.
        View root = inflater.inflate(R.layout.item_receiver_address, parent, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull AddressListBean.DataBean item) {
        holder.tvReceiverName.setText(item.getName());
        holder.tvPhoneNum.setText(item.getTel());
        // Area and detail are joined with no separator, so area "A" and detail "B" show as "AB". A
        // null part becomes the text null.
        holder.tvAddress.setText(item.getArea() + item.getDetail());

        // Visibility is set again on every bind, so a recycled holder always matches this
        // provider's mode.
        switch (_watchAddressMode) {
            //地址管理
            case 0:
                holder.mGroup.setVisibility(View.VISIBLE);
                break;
            //地址选择
            case 1:
                holder.mGroup.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // select, edit and delete are posted on the bus under event key 104
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are replaced on every bind, so each posts the item the holder
                // currently shows. Taps consumed by the clickable edit or delete views do not
                // reach this row listener.
                RxBus.getInstance().post(Integer.valueOf(104), new OperateBean(2, item));
            }
        });
        holder.tvEditAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts code 83 with the same item object that the row listener wraps.
                RxBus.getInstance().post(Integer.valueOf(104), new OperateBean(83, item));
            }
        });
        holder.tvDeleteAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts code 82. The row is not removed here; the list changes only if a receiver
                // of the event updates it.
                RxBus.getInstance().post(Integer.valueOf(104), new OperateBean(82, item));
            }
        });
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvReceiverName)
        TextView tvReceiverName;
        @BindView(R.id.tvPhoneNum)
        TextView tvPhoneNum;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.cbSetDefaultAddress)
        CheckBox cbSetDefaultAddress;
        @BindView(R.id.tvEditAddress)
        TextView tvEditAddress;
        @BindView(R.id.tvDeleteAddress)
        TextView tvDeleteAddress;
        @BindView(R.id.group)
        Group mGroup;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
