/*
 * A list item whose bind publishes its checked flag as the Checked semantics property, on top of
 * the behaviour that BaseListItem receives through the constructor.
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

import callbacks.ActionCallback;

public final class BooleanSettingItem extends BaseListItem {
    /**
     * Read on each bind, so a change shows up in the semantics only the next time bind runs.
     */
    public boolean checked;

    public BooleanSettingItem(SessionHolder session, ButtonEventKind kind, boolean enabled, String devId, SemanticsConfig config, ActionCallback callback) {
        super(session, kind, enabled, devId, config, callback);
    }

    @Override
    public final void bind(SemanticsScope scope) {
        boolean checked = this.checked;
        PropertyDescriptor[] propertyDescriptorArr = SemanticsKt.properties;
        PropertyDescriptor propertyDescriptor = propertyDescriptorArr[19];
        SemanticsKey<Boolean> key = SemanticsProperties.Checked;
        key.set(scope, Boolean.valueOf(checked));
    }
}
