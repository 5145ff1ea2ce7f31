/*
 * Loads the news channels once, places the kept ones first and lets the user regroup and reorder
 * them in a four-column grid. mItems is the single list that the adapter, the span lookup and the
 * drag helper all read, and myCount marks where my group ends, so any change that moves a channel
 * between groups must update both. Taps go through onMoveToMyChannel and onMoveToOtherChannel,
 * which shift myCount by one. Drags go through onItemMove and stay inside my group. The
 * icon_collapse click saves my order as a JSON array of ids before finishing.
 */
package com.galdelia.mypc.zhuawawa.ui.activity.news;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.galdelia.mypc.zhuawawa.R;
import com.galdelia.mypc.zhuawawa.base.RetrofitFactory;
import com.galdelia.mypc.zhuawawa.base.utils.RxBus;
import com.galdelia.mypc.zhuawawa.bean.other.ClientConfigBean;
import com.galdelia.mypc.zhuawawa.common.ClientConfig;
import com.galdelia.mypc.zhuawawa.common.Constants;
import com.galdelia.mypc.zhuawawa.listener.OnChannelDragListener;
import com.galdelia.mypc.zhuawawa.views.ui.swipebacklayout.SwipeBackActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 频道管理: the channels of post/channel/list, split into "我的频道" and "其他频道". A tap moves a
 * channel to the other group, a long press drags one of mine to a new place. Closing keeps my
 * channels (ClientConfig.MY_CHANNELS) and asks NewsTabLayout (RxBus 99) to build its tabs again.
 */
public class ChannelActivity extends SwipeBackActivity implements OnChannelDragListener {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Index 0 is the "我的频道" title, then myCount channels, then the "其他频道" title and the others.
     */
    private List<Object> mItems = new ArrayList<>();
    /**
     * Stays 0 until the list loads; each tap that moves a channel between groups changes it by
     * one, and a drag leaves it unchanged.
     */
    private int myCount = 0;
    private ChannelAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_channel);
    }

    @Override
    protected void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // Both titles go in before loading, so the loaded channels are inserted between them at
        // index 1 or appended after the second one.
        mItems.add("我的频道");
        mItems.add("其他频道");
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A title fills the whole four-column row; a channel takes one cell.
                return mItems.get(position) instanceof String ? 4 : 1;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ChannelAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Only my channels get drag directions; titles and other channels get 0, and no
                // item can be swiped.
                return makeMovementFlags(isMine(viewHolder.getAdapterPosition()) ? ItemTouchHelper.UP | ItemTouchHelper.DOWN
                        | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Refusing any target outside 1..myCount keeps a dragged channel from crossing a
                // title into the other group, so myCount stays correct during a drag.
                if (!isMine(target.getAdapterPosition())) {
                    return false;
                }
                onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // Drags start only from onStarDrag, which the adapter calls on a long press of one
                // of my channels.
                return false;
            }
        });
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
        getChannels();
    }

    @Override
    protected void setListener() {
    }

    private boolean isMine(int position) {
        // Example: with myCount 3, positions 1 to 3 are mine, while 0 and 4 are the titles.
        return position >= 1 && position <= myCount;
    }

    private void getChannels() {
        RetrofitFactory.getInstance().getIBasicPostService().getNewsChannels(Constants.TOKEN)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<JsonObject>bindAutoDispose())
                .subscribe(new Consumer<JsonObject>() {
                    @Override
                    public void accept(JsonObject jsonObject) throws Exception {
                        // A non-200 code or a data value that is not an array leaves only the two
                        // titles and shows the server's desc.
                        if (jsonObject.get("code").getAsInt() != 200 || !jsonObject.get("data").isJsonArray()) {
                            showToast(jsonObject.get("desc").getAsString());
                            return;
                        }
                        List<ClientConfigBean.DataBean.PostChannelsBean> channels = new Gson().fromJson(jsonObject.get("data"),
                                new TypeToken<List<ClientConfigBean.DataBean.PostChannelsBean>>() {
                                }.getType());
                        // With nothing kept, mine is the whole list, so every channel starts in my
                        // group and none in the others.
                        List<ClientConfigBean.DataBean.PostChannelsBean> mine = mine(channels);
                        myCount = mine.size();
                        // Mine go after the first title; then each channel not among them is
                        // appended after the second title, in server order.
                        mItems.addAll(1, mine);
                        for (Object channel : channels) if (!mine.contains(channel)) mItems.add(channel);
                        mAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failure here also leaves only the two titles, and the size check in
                        // onClick then skips saving.
                        showToast(getString(R.string.check_network_link));
                    }
                });
    }

    /** The channels in my kept order (ClientConfig.MY_CHANNELS), leaving out the others; all of them when none is kept. */
    static List<ClientConfigBean.DataBean.PostChannelsBean> mine(List<ClientConfigBean.DataBean.PostChannelsBean> channels) {
        // Kept as a JSON array of ids, for example [3,1]: mine then holds channel 3 followed by
        // channel 1, and an id the server no longer lists is simply dropped.
        String kept = ClientConfig.getString(ClientConfig.MY_CHANNELS);
        if (kept.isEmpty()) return channels;
        List<ClientConfigBean.DataBean.PostChannelsBean> mine = new ArrayList<>();
        for (int id : new Gson().fromJson(kept, int[].class)) {
            for (ClientConfigBean.DataBean.PostChannelsBean channel : channels) if (channel.getId() == id) mine.add(channel);
        }
        return mine;
    }

    private void move(int starPos, int endPos) {
        // Removing first and then inserting at endPos shifts the items in between by one place,
        // matching what notifyItemMoved animates.
        mItems.add(endPos, mItems.remove(starPos));
        mAdapter.notifyItemMoved(starPos, endPos);
    }

    @Override
    public void onMoveToMyChannel(int starPos, int endPos) {
        move(starPos, endPos);
        // The channel lands at the old myCount + 1 and the title moves down one, so myCount grows
        // by one; for example, with myCount 3 a tap at 6 puts the channel at 4, the title at 5 and
        // myCount at 4.
        myCount++;
    }

    @Override
    public void onMoveToOtherChannel(int starPos, int endPos) {
        move(starPos, endPos);
        // Removing from mine pulls the title up to myCount, and the channel lands right after it;
        // for example, with myCount 3 a tap at 2 sends the channel to 4 and the title to 3, and
        // myCount becomes 2.
        myCount--;
    }

    @Override
    public void onItemMove(int starPos, int endPos) {
        // The same list change as move, but myCount is left alone because a drag stays within my
        // group.
        mItems.add(endPos, mItems.remove(starPos));
        mAdapter.notifyItemMoved(starPos, endPos);
    }

    @Override
    public void onStarDrag(BaseViewHolder starViewHolder) {
        mItemTouchHelper.startDrag(starViewHolder);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.icon_collapse:
                // My channels are kept once the list has loaded.
                if (mItems.size() > 2) {
                    // Saving before the list loads would write [], which mine() then reads as
                    // keeping no channel, so every channel would start in the other group.
                    List<Integer> ids = new ArrayList<>();
                    // subList(1, myCount + 1) is exactly my channels; only their ids are saved, in
                    // screen order.
                    for (Object channel : mItems.subList(1, myCount + 1)) ids.add(((ClientConfigBean.DataBean.PostChannelsBean) channel).getId());
                    ClientConfig.setValue(ClientConfig.MY_CHANNELS, new Gson().toJson(ids));
                }
                // Posted even when nothing was saved, so the tabs are rebuilt on every close
                // through this button.
                RxBus.getInstance().post(99);
                finish();
                break;
        }
    }

    class ChannelAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel, parent, false));
        }

        @Override
        public void onBindViewHolder(final BaseViewHolder holder, int position) {
            // One view type serves both titles and channels, so each bind fully resets a recycled
            // holder.
            TextView tvChannel = holder.itemView.findViewById(R.id.tvChannel);
            Object item = mItems.get(position);
            if (item instanceof String) {
                tvChannel.setText((String) item);
                tvChannel.setBackgroundResource(0);
                // A title clears any listeners a recycled channel holder may still carry, so
                // tapping or long-pressing a title does nothing.
                holder.itemView.setOnClickListener(null);
                holder.itemView.setOnLongClickListener(null);
                return;
            }
            tvChannel.setText(((ClientConfigBean.DataBean.PostChannelsBean) item).getName());
            tvChannel.setBackgroundResource(R.drawable.channel_item_bg);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time because notifyItemMoved does not rebind, so the position
                    // from binding may be stale; a tap on the middle title, or a position of -1,
                    // matches neither branch.
                    int pos = holder.getAdapterPosition();
                    // Both moves end at myCount + 1: the end of mine, or the start of the others.
                    if (isMine(pos)) {
                        onMoveToOtherChannel(pos, myCount + 1);
                    } else if (pos > myCount + 1) {
                        onMoveToMyChannel(pos, myCount + 1);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only my channels start a drag; returning false for the others leaves their
                    // long press unhandled.
                    if (isMine(holder.getAdapterPosition())) {
                        onStarDrag(holder);
                        return true;
                    }
                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            // Includes both titles, so the count is 2 before the list loads.
            return mItems.size();
        }
    }
}
