/*
 * Enumerates the permission keys the app checks, grouped by name prefix; ProjectSync, for example,
 * passes these constants to PermissionsKt.can. The constants carry no fields or methods, so each
 * is identified only by its name and position. Because name() returns the spelling exactly as
 * written and ordinal() follows declaration order, renaming a constant or inserting one mid-list
 * changes the values that any name-based or ordinal-based lookup or storage relies on.
 */
package de.velnenia.scaffolding.app.network;

public enum Permission {

    about_app_settings,
    about_app_shortcuts,
    about_fcm_debug,
    about_play_store,
    about_teamviewer,

    acc_invoices,
    acc_invoices_create,

    /**
     * Order within this group is not strictly alphabetical: adm_employee_attendance precedes
     * adm_app_conf, and the multi_select pair sits among the adm_wo_ entries.
     */
    adm_address,
    adm_address_suggest,
    adm_employee_attendance,
    adm_app_conf,
    adm_contact_event_create,
    adm_contact_event_delete,
    adm_contact_event_edit,
    adm_contact_event_view,
    adm_cust,
    adm_cust_create,
    adm_cust_del,
    adm_cust_edit,
    adm_cust_files,
    adm_directory_of_services,
    adm_emp2project,
    adm_emp_activity,
    adm_emp_create,
    adm_emp_edit,
    adm_emp_files,
    adm_emp_view,
    adm_measurement_create,
    adm_measurement_view,
    adm_partners_create,
    adm_partners_delete,
    adm_partners_edit,
    adm_partners_view,
    adm_preplanning_board,
    adm_project,
    adm_project_create,
    adm_project_del,
    adm_project_edit,
    adm_project_finish,
    adm_project_view,
    adm_qr_codes_create,
    adm_qr_codes_delete,
    adm_qr_codes_edit,
    adm_qr_codes_view,
    adm_quotation_request_create,
    adm_quotation_request_delete,
    adm_quotation_request_edit,
    adm_res_activity,
    adm_res_create,
    adm_res_edit,
    adm_res_files,
    adm_res_view,
    adm_scaff_create,
    adm_scaff_view,
    adm_secbox,
    adm_secbox_report,
    adm_secbox_approve,
    adm_standalone_travel,
    adm_suppliers,
    adm_wo,
    adm_wo_access_read_only,
    /**
     * Together with tab_projects and tab_internal, adm_wo_create and adm_wo_edit are the four
     * permissions ProjectSync.canSyncProjects checks; holding any one of them is enough.
     */
    adm_wo_create,
    adm_wo_del,
    adm_wo_edit,
    adm_wo_finish,
    adm_wo_quick_schemas,
    adm_multi_select,
    adm_multi_select_all,
    /**
     * This is the only constant with camel case inside its name, so matching it by exact name
     * needs this casing.
     */
    adm_wo_transformToScaffoldListItem,
    adm_wo_show_scaffold_list,
    adm_wo_view,

    auth_pass,
    auth_pin,
    auth_external_reader,

    /**
     * This constant sits before the chatroom_ group, so the prefix groups are not in alphabetical
     * order either.
     */
    conf_enable_fcm,

    chatroom_create,
    chatroom_delete,
    chatroom_private,
    chatroom_read,
    chatroom_write,

    documentation_add_checkboxes,
    documentation_add_signature,
    documentation_add_text,
    documentation_view_edit,
    documentation_dynamic,

    documents_give_access_rights,
    dyn_documents_give_access_rights,

    feedback_section,

    hours_approve,
    hours_add_back_in_time,
    hours_add_choose_task,
    hours_add_drive_time,
    hours_add_drive_time_force_auth,
    hours_add_driver_logbook,
    hours_add_edit_on_end,
    hours_add_edit_on_end_delete,
    hours_add_edit_on_end_reset,
    hours_add_kiosk,
    hours_add_member,
    hours_add_member_auth,
    hours_add_monitor_ble,
    hours_add_smart_pse,
    hours_correction,
    hours_edit_report,
    hours_members_qrscan,
    hours_punchclock,
    hours_single_wo_mode,
    hours_view,
    hours_view_select_employees,
    hours_worktime_exceeded_dialog,

    info_recommend_app,
    info_send_portallink,

    matrix_measurement,

    media_add,
    media_add_comments,
    media_add_file_application,
    media_add_like,
    media_add_pdf,
    media_cache_disk,
    media_delete,
    media_measurement_add,
    media_blank_page_measurement_add,
    media_ar_measurement_add,
    media_measurement_edit,
    media_rename,
    media_rotate,
    media_wo_project_skip_crop,

    project_chat_read,
    project_chat_write,

    report_liveticker,
    report_photo_ranking,
    report_scoreboard_manager,
    report_scoreboard_worker,
    report_track_workers,

    tab_day_overview,
    tab_internal,
    tab_projects,
    tab_projects_scan_code,
    tab_quotation_requests,

    user_change_photo,
    user_edit_password,
    user_help,
    user_help_tap_targets,
    user_help_virtual_assistant,
    user_keep_prefs,
    user_logout,
    user_quick_principal_switch,
    user_set_update_track,
    user_web_view,

    view_dashboard,

    wo_filter,
    wo_security_advice,
    wo_show_all,
    wo_show_mine,
    wo_show_photo_evaluation_detail,
    wo_show_progress_in_subtitle,
    wo_show_team_info,
    wo_sort_distance,
    wo_sort_position,
    /**
     * The trailing comma before the closing brace is legal in a Java enum with no body.
     */
    wo_book_without_task,
}
