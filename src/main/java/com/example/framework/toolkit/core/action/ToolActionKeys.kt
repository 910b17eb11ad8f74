/*
 * Holds the string keys that name actions: fixed keys are constants, and two helpers build keys
 * that carry a value, a checked flag or an option name, after a shared prefix.
 */
package com.example.framework.toolkit.core.action

object ToolActionKeys {
    const val CONFIRM = "confirm"
    const val CANCEL = "cancel"
    const val PRIVACY = "privacy"

    const val SETTINGS_OPEN_PROFILE = "settings_open_profile"
    const val SETTINGS_OPEN_CHANGE_PASSWORD = "settings_open_change_password"
    const val SETTINGS_TOGGLE_NOTIFICATION = "settings_toggle_notification"
    const val SETTINGS_OPEN_PRIVACY = "settings_open_privacy"
    const val SETTINGS_OPEN_ABOUT = "settings_open_about"
    const val SETTINGS_CHECK_UPDATE = "settings_check_update"

    const val VERSION = "version"
    const val OPEN_SETTINGS = "open_settings"
    const val OPEN_CALENDAR_TOOL = "open_calendar_tool"
    const val OPEN_TEXT_TOOL = "open_text_tool"
    const val CALENDAR_DATE_SELECTED = "calendar_date_selected"
    const val CALENDAR_CONFIRM = "calendar_confirm"
    const val CALENDAR_RESET_TODAY = "calendar_reset_today"
    const val OPEN_RESULT_PAGE = "open_result_page"
    const val RESULT_COMPLETE = "result_complete"
    const val TEXT_TOOL_COPY_RESULT = "text_tool_copy_result"
    const val TEXT_TOOL_TRANSFORM_SUCCESS = "text_tool_transform_success"
    /**
     * Unlike the other keys, this one ends with a colon, so selectOption can append the option
     * directly with no separator of its own.
     */
    const val SELECT_OPTION_PREFIX = "select:"

    /**
     * Joins the toggle key and the flag with a colon, so true gives
     * "settings_toggle_notification:true", a different string from the bare constant.
     */
    fun toggleNotification(checked: Boolean): String {
        return "$SETTINGS_TOGGLE_NOTIFICATION:$checked"
    }

    /**
     * Plain concatenation with no escaping, so "dark" gives "select:dark", and an option that
     * holds a colon is passed through unchanged.
     */
    fun selectOption(option: String): String {
        return "$SELECT_OPTION_PREFIX$option"
    }
}
