package com.lorrirex.honda.utils.binding;

/**
 * A no-argument click callback that a view model exposes and a binding adapter attaches to a view
 * (every click-style binding adapter takes one of these).
 */
public interface BindingCommand {
    void execute();
}
