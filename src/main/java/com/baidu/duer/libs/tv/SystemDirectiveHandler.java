package com.baidu.duer.libs.tv;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 设备相关的指令处理器
 */
public class SystemDirectiveHandler extends DirectiveNameHandler {
    /**
     * Maps 21 directive names to one protected hook each. The hook's return value is the result of
     * handle, and every matched case returns without reaching the doNothing call below.
     */
    private boolean handleSystem(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        switch (directive.name) {
            case "TurnOn":
                return handleTurnOn(directive, callback);
            case "Restart":
                return handleRestart(directive, callback);
            case "PowerOff":
                return handlePowerOff(directive, callback);
            case "Hibernate":
                return handleHibernate(directive, callback);
            case "Standby":
                return handleStandby(directive, callback);
            case "SetContrast":
                return handleSetContrast(directive, callback);
            case "AdjustContrast":
                return handleAdjustContrast(directive, callback);
            case "SetBrightness":
                return handleSetBrightness(directive, callback);
            case "AdjustBrightness":
                return handleAdjustBrightness(directive, callback);
            case "SetColor":
                return handleSetColor(directive, callback);
            case "AdjustColor":
                return handleAdjustColor(directive, callback);
            case "Go":
                return handleGo(directive, callback);
            // Exit, NextPage and PreviousPage also appear in ScreenNavigationHandler. This class
            // matches them on the name string alone.
            case "Exit":
                return handleExit(directive, callback);
            // The name here is "Back", not the "GoBack" that ScreenNavigationHandler matches.
            case "Back":
                return handleBack(directive, callback);
            case "NextPage":
                return handleNextPage(directive, callback);
            case "PreviousPage":
                return handlePreviousPage(directive, callback);
            case "GotoPage":
                return handleGotoPage(directive, callback);
            case "SystemSoftwareUpdate":
                return handleSystemSoftwareUpdate(directive, callback);
            case "GotoItem":
                return handleGotoItem(directive, callback);
            case "SwitchSignalSource":
                return handleSwitchSignalSource(directive, callback);
            case "SystemCommand":
                return handleSystemCommand(directive, callback);
            // The empty default leaves the switch and falls to the doNothing call below.
            default:
        }

        // Only names outside the 21 above reach this call.
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    @Override
    public boolean handle(@NonNull Directive directive, @Nullable Callback callback) throws DuerException {
        // Short-circuit: handleSystem runs only when super.handle returns false, so a directive
        // the parent accepts never reaches these hooks.
        return super.handle(directive, callback)
                || handleSystem(directive, callback);
    }

    /**
     * 处理TurnOn指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleTurnOn(@NonNull Directive directive, @Nullable Callback callback) {
        // Every base hook in this class forwards to doNothing and returns false. A subclass must
        // override a hook for handle to report true for that name.
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理Restart指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleRestart(@NonNull Directive directive, @Nullable Callback callback) {
        // Same base behaviour as handleTurnOn. Overriding one power hook leaves Restart, PowerOff,
        // Hibernate and Standby each on the base version.
        DirectiveGroupHandler.doNothing(directive, callback);

        return false;
    }

    /**
     * 处理PowerOff指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handlePowerOff(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);

        return false;
    }

    /**
     * 处理Hibernate指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleHibernate(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理Standby指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleStandby(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理SetContrast指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleSetContrast(@NonNull Directive directive, @Nullable Callback callback) {
        // Contrast, brightness and colour each have separate Set and Adjust hooks. Overriding one
        // of a pair leaves the other on the base behaviour.
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理AdjustContrast指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleAdjustContrast(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理SetBrightness指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleSetBrightness(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理AdjustBrightness指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleAdjustBrightness(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理SetColor指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleSetColor(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理AdjustColor指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleAdjustColor(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理Go指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleGo(@NonNull Directive directive, @Nullable Callback callback) {
        // Go and GotoItem are distinct names with separate hooks, and overriding one does not
        // affect the other.
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理Exit指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleExit(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理Back指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleBack(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理NextPage指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleNextPage(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理PreviousPage指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handlePreviousPage(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理GotoPage指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleGotoPage(@NonNull Directive directive, @Nullable Callback callback) {
        // GotoPage has no counterpart in ScreenNavigationHandler, which lists only NextPage and
        // PreviousPage.
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理SystemSoftwareUpdate指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleSystemSoftwareUpdate(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理GotoItem指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleGotoItem(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理SwitchSignalSource指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleSwitchSignalSource(@NonNull Directive directive, @Nullable Callback callback) {
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }

    /**
     * 处理SystemCommand指令
     *
     * @param directive 指令
     * @param callback  执行后回调
     * @return true-处理成功，false-处理失败
     */
    protected boolean handleSystemCommand(@NonNull Directive directive, @Nullable Callback callback) {
        // A new system directive needs both a case in handleSystem and a hook of this shape.
        // Without the case its name falls to doNothing.
        DirectiveGroupHandler.doNothing(directive, callback);
        return false;
    }
}
