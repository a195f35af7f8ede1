/*
 * A list item whose bind publishes its mode as the ToggleState semantics property; everything else
 * comes from BaseListItem through the constructor.
 */
package app.settings;

import interaction.SessionHolder;

import semantics.SemanticsConfig;
import semantics.SemanticsKey;
import semantics.SemanticsKt;
import semantics.SemanticsProperties;
import semantics.SemanticsScope;

import reflect.PropertyDescriptor;

import clickable.BaseListItem;
import clickable.ButtonEventKind;

import state.ToggleState;

import callbacks.ActionCallback;

public final class ModeListItem extends BaseListItem {
    /**
     * Passed to the scope unchanged on each bind, unlike ToggleListItem, which derives its state
     * from a boolean.
     */
    public ToggleState mode;

    public ModeListItem(SessionHolder session, ButtonEventKind kind, boolean enabled, String devId, SemanticsConfig config, ActionCallback callback) {
        super(session, kind, enabled, devId, config, callback);
    }

    @Override
    public final void bind(SemanticsScope scope) {
        ToggleState state = this.mode;
        PropertyDescriptor[] propertyDescriptorArr = SemanticsKt.properties;
        PropertyDescriptor propertyDescriptor = propertyDescriptorArr[22];
        SemanticsKey<ToggleState> key = SemanticsProperties.ToggleState;
        key.set(scope, state);
    }
}
