package config

/**
 * Marks a region's feature-flag configuration under which the membership screen opens in the
 * current tab (Navigator.openMembership); other regions go back home.
 */
interface MembershipUiState
