/*
 * Acts as one callback whose branch is picked by kind. Kind 0 re-trusts a host's pin key through
 * SessionController and rebuilds the access-code prompt. Kind 1 fills a lazy grid with one item
 * per app. Any other kind fills a lazy list with a windows section and an apps section. Fields are
 * untyped and are cast inside invoke, so callers must pass the types the chosen branch expects, or
 * a ClassCastException is thrown.
 */
package com.quarivan.android.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import com.quarivan.android.data.ConnectionDraft
import com.quarivan.android.protocol.HostIdentityMismatchInfo
import app.crypto.AppIconCache as AppIconInfo
import app.crypto.StorageError
import app.remote.AppSearchResult

/**
 * Shared one-argument callback; [kind] selects the behaviour:
 * 0 handles a host identity mismatch, 1 fills the app grid, anything else fills the search result list.
 */
@Suppress("UNCHECKED_CAST")
class DeviceListLambda(
   val source: Any?,
   val handler: Function<*>,
   val fallback: Any?,
   val resource: Any?,
   val state: State<*>,
   val target: Any?,
   val kind: Int,
) : (Any?) -> Any? {
   /**
    * Passes remoteGridContentWidth as state and borderColor as target with kind 2, so invoke takes
    * the search-list branch, where target is read as State and state as MutableState.
    */
   constructor(
      appResult: AppSearchResult,
      onSelectWindow: Function2<*, *, *>,
      onCopyShare: Function0<*>,
      onQuicklaunch: AppIconInfo,
      borderColor: State<*>,
      remoteGridContentWidth: MutableState<*>,
   ) : this(appResult, onSelectWindow, onCopyShare, onQuicklaunch, remoteGridContentWidth, borderColor, 2)

   /**
    * Every branch ends by returning Unit; the receiver's type depends on kind.
    */
   override fun invoke(receiver: Any?): Any? {
      when (kind) {
         0 -> {
            val mismatch = receiver as HostIdentityMismatchInfo
            // The re-trust result is only checked after the handler call and the counter step, so
            // both run even when storage fails.
            val result = (source as SessionController).confirmReTrust(mismatch.pinKey)
            (handler as (String) -> Any?)(mismatch.pinKey)
            // The counter goes up once per mismatch handled, whether or not the re-trust
            // succeeded.
            val retrustCount = resource as MutableIntState
            retrustCount.intValue = retrustCount.intValue + 1
            // The prompt is only rebuilt when the re-trust result is not a StorageError.
            if (result !is StorageError) {
               // An open prompt is reused; only when none exists is one built from the mismatch's
               // host and pin key plus the fallback draft.
               var prompt = (state as MutableState<*>).value as AccessCodeInfo?
               if (prompt == null) {
                  val localDraft = fallback as ConnectionDraft
                  // copy with the seventh and eighth fields reset
                  prompt = AccessCodeInfo(
                     host = mismatch.hostName,
                     pinKey = mismatch.pinKey,
                     draft = localDraft.copy(
                        localDraft.component1(),
                        localDraft.component2(),
                        localDraft.component3(),
                        localDraft.component4(),
                        localDraft.component5(),
                        localDraft.component6(),
                        false,
                        "",
                     ),
                  )
               }
               // Even a reused prompt gets its draft's seventh and eighth fields reset to false
               // and "", and it always gets the fixed error message.
               val promptDraft = prompt.draft
               (target as MutableState<AccessCodeInfo?>).value = prompt.copy(
                  draft = promptDraft.copy(
                     promptDraft.component1(),
                     promptDraft.component2(),
                     promptDraft.component3(),
                     promptDraft.component4(),
                     promptDraft.component5(),
                     promptDraft.component6(),
                     false,
                     "",
                  ),
                  error = "已清除旧身份与信任凭据，请重新输入访问码完成配对",
               )
            }
         }
         // The grid gets exactly apps.size items; keys and content types are taken from the same
         // list by index.
         1 -> {
            val grid = receiver as LazyGridScope
            val apps = source as List<*>
            val keys = ItemKeySelector(15)
            grid.items(
               apps.size,
               B.p0_2(28, keys, apps),
               null,
               ItemContentType(apps, 3),
               composableLambdaInstance(
                  699646206,
                  true,
                  AppGridItemContent(
                     apps,
                     handler as Function2<*, *, *>,
                     fallback as Function0<*>,
                     resource as AppIconInfo,
                     state,
                     target as Function3<*, *, *, *>,
                  ),
               ) as @Composable LazyGridItemScope.(Int) -> Unit,
            )
         }
         else -> {
            // Window entries come before app entries, and each nonempty group is led by its own
            // header item.
            val results = receiver as LazyListScope
            val result = source as AppSearchResult
            val onSelect = handler as Function2<*, *, *>
            val onAction = fallback as Function0<*>
            val icon = resource as AppIconInfo
            val itemState = target as State<*>
            val windows = result.windows
            // For 2 windows and 0 apps, the list gets the windows header plus 2 items, no apps
            // header and no empty-result item.
            if (windows.isNotEmpty()) {
               results.item(content = ComposableSingletons.windowsHeader)
               val keys = ItemKeySelector(17)
               results.items(
                  windows.size,
                  B.p0_2(26, keys, windows),
                  ItemContentType(windows, 1),
                  composableLambdaInstance(
                     -632812321,
                     true,
                     WindowItemContent(windows, onSelect, onAction, icon, itemState),
                  ) as @Composable LazyItemScope.(Int) -> Unit,
               )
            }
            val apps = result.apps
            if (apps.isNotEmpty()) {
               results.item(content = ComposableSingletons.appsHeader)
               val keys = ItemKeySelector(18)
               results.items(
                  apps.size,
                  B.p0_2(27, keys, apps),
                  ItemContentType(apps, 2),
                  composableLambdaInstance(
                     -632812321,
                     true,
                     AppItemContent(apps, onSelect, onAction, icon, itemState),
                  ) as @Composable LazyItemScope.(Int) -> Unit,
               )
            }
            // The empty-result item appears only when both groups are empty, and it receives the
            // MutableState held in state.
            if (windows.isEmpty() && apps.isEmpty()) {
               results.item(
                  content = composableLambdaInstance(
                     -312212553,
                     true,
                     EmptyResultContent(state as MutableState<*>),
                  ) as @Composable LazyItemScope.() -> Unit,
               )
            }
         }
      }
      return Unit
   }
}
