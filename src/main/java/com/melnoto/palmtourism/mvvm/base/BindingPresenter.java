package com.melnoto.palmtourism.mvvm.base;

import java.lang.reflect.Method;

final class BindingPresenter {
    /** Hands the screen to the layout's "presenter" variable, whatever module's BR numbers it. */
    static void set(Object binding, Object presenter) {
        for (Method m : binding.getClass().getMethods()) {
            if (m.getName().equals("setPresenter") && m.getParameterTypes().length == 1
                    && m.getParameterTypes()[0].isInstance(presenter)) {
                try {
                    m.invoke(binding, presenter);
                } catch (Exception ignored) {
                }
                return;
            }
        }
    }
}
