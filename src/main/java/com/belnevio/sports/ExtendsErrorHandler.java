package com.belnevio.sports;

import com.yb.ballworld.score.ui.match.scorelist.vm.ScoreListVM;

import io.reactivex.functions.Consumer;

/** The error end of the list's extends request: the failure is ignored. */
public class ExtendsErrorHandler {
    public static final Consumer<Throwable> CONSUMER = e -> ScoreListVM.ignoreMatchDataListExtendsError(ApiException.of(e));
}
