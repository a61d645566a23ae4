package com.belnevio.sports;

import com.yb.ballworld.score.ui.match.scorelist.vm.RefreshType;
import com.yb.ballworld.score.ui.match.scorelist.vm.ScoreListVM;

import io.reactivex.functions.Consumer;

/** A failed period request of the list, reported to the view model's assist result. */
public class PeriodErrorConsumer implements Consumer<Throwable> {
    private final ScoreListVM vm;
    private final RefreshType type;

    public PeriodErrorConsumer(ScoreListVM vm, RefreshType type) {
        this.vm = vm;
        this.type = type;
    }

    @Override
    public void accept(Throwable e) {
        ScoreListVM.onMatchDataListPeriodError(vm, type, ApiException.of(e));
    }
}
