/*
 * Fills a LazyVerticalGrid with one cell per space in the overview state. When the state supports
 * creating and removing spaces, it adds one extra cell for creating a space. Each space cell
 * receives the space list, the state, the strings object, the cell width, the selected id and the
 * selection callback. The extra cell receives the state, the strings object and the create
 * callback.
 */
package com.quarivan.android.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.remote.RemoteUiStrings;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import kotlin.jvm.functions.Function4;

public final class SpaceGridContent implements Function1 {
   public final SpaceOverviewUiState spaceGroup;
   public final RemoteUiStrings spaceList;
   public final float cellWidth;
   public final Long selectedId;
   public final Function1 onSpaceSelected;
   public final Function0 onCreateSpace;

   public SpaceGridContent(SpaceOverviewUiState spaceGroup, RemoteUiStrings spaceList, float cellWidth, Long selectedId, Function1 onSpaceSelected, Function0 onCreateSpace) {
      this.spaceGroup = spaceGroup;
      this.spaceList = spaceList;
      this.cellWidth = cellWidth;
      this.selectedId = selectedId;
      this.onSpaceSelected = onSpaceSelected;
      this.onCreateSpace = onCreateSpace;
   }

   @Override
   public final Object invoke(Object obj) {
      LazyGridScope scope = (LazyGridScope)obj;
      Intrinsics.checkNotNullParameter(scope, "$this$LazyVerticalGrid");
      SpaceOverviewUiState state = this.spaceGroup;
      List spaces = state.spaces;
      UiCallbackDispatcher keyFunction = new UiCallbackDispatcher(10);
      // The item count comes from the list size at this call, so the grid reflects the list as it
      // stands each time this content runs.
      int count = spaces.size();
      // The key function and the content-type function both read the same spaces list, so the
      // indexes they receive line up with the list given to the cell content.
      B.p0_2 key = new B.p0_2(0, keyFunction, spaces);
      CheckedElement contentType = new CheckedElement(spaces, 5);
      Long selectedId = this.selectedId;
      Function1 onSpaceSelected = this.onSpaceSelected;
      RemoteUiStrings spaceList = this.spaceList;
      float cellWidth = this.cellWidth;
      scope.items(count, key, null, contentType, (Function4) ComposableLambdaKt.composableLambdaInstance(699646206, true, new LazyGridItemContent(spaces, state, spaceList, cellWidth, selectedId, onSpaceSelected)));
      if (state.supportsCreateRemove) {
         Function0 onCreateSpace = this.onCreateSpace;
         ComposableLambda createContent = ComposableLambdaKt.composableLambdaInstance(1703311054, true, new LandscapeSpaceItem(state, spaceList, onCreateSpace));
         // Grid keys must be unique, so this fixed key has to stay distinct from every key
         // produced for the spaces.
         C.k_2 itemKey = new C.k_2("create_space_landscape", 2);
         D.m_2 span = D.m_2.e;
         C.k_2 itemContentType = new C.k_2(null, 3);
         ComposableLambda itemContent = ComposableLambdaKt.composableLambdaInstance(-34608120, true, new D.n_2(createContent));
         D.l_2 interval = new D.l_2(itemKey, span, itemContentType, itemContent);
         interval.a(scope, 1);
      }

      return Unit.INSTANCE;
   }
}
