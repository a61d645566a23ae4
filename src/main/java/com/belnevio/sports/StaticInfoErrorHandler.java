package com.belnevio.sports;

import com.yb.ballworld.score.ui.match.scorelist.vm.ScoreListVM;

import io.reactivex.functions.Consumer;

/** The error end of the list's static info request: the failure is ignored. */
public class StaticInfoErrorHandler {
    public static final Consumer<Throwable> CONSUMER = e -> ScoreListVM.ignoreMatchDataListStaticInfoError(ApiException.of(e));
}
