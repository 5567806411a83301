package com.brasator.attendance.model;

/**
 * The "userGroup" object of a check-update answer; nothing reads its members.
 */
public class CheckAppUpdateUserGroupModel {
}
