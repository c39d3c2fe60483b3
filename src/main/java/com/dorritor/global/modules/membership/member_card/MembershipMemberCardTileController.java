/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.dorritor.global.modules.membership.member_card;

public class MembershipMemberCardTileController {
}
