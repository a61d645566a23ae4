/*
 * Lists either the room anchor's VIP seats or the matches the anchor has booked, chosen by the
 * kind argument. initVM picks AnchorVipSeatVM or AnchorReservationVM for that kind and keeps it
 * behind the shared LoadMoreVM type, so refreshData and loadMoreData call refresh and loadMore
 * without knowing which one it is. bindEvent observes refreshData to replace the rows and
 * loadMoreData to append to them. In BOOKED mode a row's button calls postAppointment and flips
 * that row's booking flag on success.
 */
package com.yb.ballworld.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorAppointment;
import com.yb.ballworld.baselib.data.live.data.entity.AnchorVipSeat;
import com.yb.ballworld.common.base.BaseRcvFragment;
import com.yb.ballworld.common.callback.ApiCallback;
import com.yb.ballworld.common.presenter.LoadMoreVM;
import com.yb.ballworld.main.ui.adapter.PanelRowAdapter;
import com.yb.ballworld.main.vm.AnchorReservationVM;
import com.yb.ballworld.main.vm.AnchorVipSeatVM;

import java.util.ArrayList;

/**
 * A list of the room's anchor: the VIP seats (VIP_SEATS, paged) or the matches the anchor will
 * show (BOOKED), each with a button that books it or cancels the booking.
 */
public class LivePagedFragment extends BaseRcvFragment {

    /**
     * Values of the kind argument; any value other than VIP_SEATS is handled as BOOKED.
     */
    public static final int VIP_SEATS = 0;
    public static final int BOOKED = 1;

    /**
     * Rows are held as Object because, depending on kind, the list holds AnchorVipSeat or
     * AnchorAppointment; rowText and actionText branch on the runtime type.
     */
    private final PanelRowAdapter<Object> adapter = new PanelRowAdapter<>(this::rowText, this::actionText);
    private int kind;
    private LoadMoreVM<?> vm;

    public static LivePagedFragment newInstance(int kind, String anchorId) {
        LivePagedFragment fragment = new LivePagedFragment();
        Bundle args = new Bundle();
        args.putInt("kind", kind);
        args.putString("anchorId", anchorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initVM() {
        kind = requireArguments().getInt("kind");
        String anchorId = requireArguments().getString("anchorId");
        if (kind == VIP_SEATS) {
            AnchorVipSeatVM seats = getViewModel(AnchorVipSeatVM.class);
            seats.setAnchorId(anchorId);
            vm = seats;
        } else {
            AnchorReservationVM booked = getViewModel(AnchorReservationVM.class);
            booked.setAnchorId(anchorId);
            vm = booked;
        }
    }

    @Override
    protected void bindEvent() {
        super.bindEvent();
        // Only the VIP seat list pages; the booked list arrives in a single refresh.
        refreshLayout.setEnableLoadMore(kind == VIP_SEATS);
        vm.refreshData.observe(this, result -> {
            onDataLoadComplete();
            // On failure the old rows are cleared before the error page shows, so stale rows do
            // not stay behind it. Data is copied into a fresh list so it fits the Object-typed
            // adapter.
            adapter.setNewData(result.isSuccess() ? new ArrayList<>(result.getData()) : new ArrayList<>());
            if (!result.isSuccess()) {
                showPageError(result.getErrorMsg());
            } else if (result.getData().isEmpty()) {
                showPageEmpty();
            }
        });
        vm.loadMoreData.observe(this, result -> {
            onDataLoadComplete();
            if (result.isSuccess()) {
                adapter.addData(new ArrayList<>(result.getData()));
            } else if (result.getCode() == LoadMoreVM.NO_MORE_DATA) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                showToastMsgShort(result.getErrorMsg());
            }
        });
    }

    private String rowText(Object row, int position) {
        if (row instanceof AnchorVipSeat) {
            AnchorVipSeat seat = (AnchorVipSeat) row;
            return seat.getNickname() + "  " + seat.getNobleName();
        }
        // Any row that is not a seat is taken as a match; the list only ever holds one of the two
        // types.
        AnchorAppointment match = (AnchorAppointment) row;
        return match.getMatchTime() + "  " + match.getHostTeamName() + " vs " + match.getGuestTeamName();
    }

    private String actionText(Object row, int position) {
        // VIP seats get null. A match gets the cancel text when already booked and the book text
        // otherwise.
        return row instanceof AnchorAppointment ? ((AnchorAppointment) row).isAppointment() ? "取消预约" : "预约" : null;
    }

    @Override
    protected void refreshData() {
        vm.refresh();
    }

    @Override
    protected void loadMoreData() {
        vm.loadMore();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected void onItemChildClick(BaseQuickAdapter clickedAdapter, View view, int position) {
        // These casts hold only in BOOKED mode, where rows are matches and vm is
        // AnchorReservationVM. The current isAppointment value tells postAppointment whether to
        // cancel or to book.
        AnchorAppointment match = (AnchorAppointment) adapter.getItem(position);
        ((AnchorReservationVM) vm).postAppointment(match.isAppointment(), match.getMatchId(), new ApiCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // The flag is flipped locally instead of reloading, and only this row is redrawn;
                // a booked match (true) becomes false and its button shows the book text again.
                match.setAppointment(!match.isAppointment());
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastMsgShort(msg);
            }
        });
    }
}
