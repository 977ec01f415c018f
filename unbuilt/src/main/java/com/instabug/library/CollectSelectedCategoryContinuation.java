/*
 * Packs a category id string, a SelectionResult and a MixCatalogPreSearch into one Quadruple, as a
 * suspendable lambda. invoke makes a fresh instance for each call, stores the three arguments in
 * its fields, then runs invokeSuspend at once. invokeSuspend reads those fields back after
 * checking the result.
 */
package com.instabug.library;

@CoroutineDebugInfo(
        c = "com.eltara.k.customer.orders.create.item.mix.catalog.selection.MixFilterSelectionPresenter$collectSelectedCategory$1",
        f = "MixFilterSelectionPresenter.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CollectSelectedCategoryContinuation extends CoroutineLambda implements QuadFunction {

    public Object categoryId;
    public Object filter;
    public Object selection;

    public CollectSelectedCategoryContinuation(CoroutineContinuation<? super CollectSelectedCategoryContinuation> continuation) {
        // Arity 4 counts the three values plus the continuation that invoke receives last.
        super(4, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the resumed value is a failure, before any field is read.
        ResultChecks.throwIfFailure(object);
        String categoryId = (String) this.categoryId;
        SelectionResult filter = (SelectionResult) this.filter;
        MixCatalogPreSearch selection = (MixCatalogPreSearch) this.selection;
        return new Quadruple<>(categoryId, filter, selection);
    }

    @Override
    public Object invoke(Object categoryId, Object filter, Object selection, Object continuation) {
        // A new instance per call keeps each invocation's arguments in their own fields.
        CollectSelectedCategoryContinuation collector =
                new CollectSelectedCategoryContinuation((CoroutineContinuation) continuation);
        collector.categoryId = (String) categoryId;
        collector.filter = (SelectionResult) filter;
        collector.selection = (MixCatalogPreSearch) selection;
        return collector.invokeSuspend(UnitValue.INSTANCE);
    }
}
