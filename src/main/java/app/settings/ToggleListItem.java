/*
 * A list item for an on/off setting. The constructor gives BaseListItem a NegatedBooleanCallback
 * built from the initial value and creates a ToggleHandler for the item. bind maps the enabled
 * flag to ToggleState.On or Off.
 */
package app.settings;

import interaction.SessionHolder;

import semantics.SemanticsConfig;
import semantics.SemanticsKey;
import semantics.SemanticsProperties;
import semantics.SemanticsScope;
import semantics.SemanticsKt;

import reflect.PropertyDescriptor;

import handlers.ToggleHandler;

import clickable.BaseListItem;
import clickable.ButtonEventKind;

import state.ToggleState;

import callbacks.ValueCallback;

public final class ToggleListItem extends BaseListItem {
    public boolean enabled;
    public ValueCallback listener;
    public final ToggleHandler toggleHandler;

    public ToggleListItem(boolean value, SessionHolder session, ButtonEventKind kind, boolean isEnabled, SemanticsConfig config, ValueCallback callback) {
        // The negated callback captures value at construction, so it reports !value even if
        // enabled changes later.
        super(session, kind, isEnabled, null, config, new NegatedBooleanCallback(callback, value, 0));
        this.enabled = value;
        this.listener = callback;
        this.toggleHandler = new ToggleHandler(this, 2);
    }

    @Override
    public final void bind(SemanticsScope scope) {
        // Only On or Off is ever produced here.
        ToggleState state = this.enabled ? ToggleState.On : ToggleState.Off;
        PropertyDescriptor[] propertyDescriptorArr = SemanticsKt.properties;
        PropertyDescriptor propertyDescriptor = propertyDescriptorArr[22];
        SemanticsKey<ToggleState> key = SemanticsProperties.ToggleState;
        key.set(scope, state);
    }
}
