/*
 * A navigation target with no property, so its category and label stay "blank".
 */
package app.cms.model

class EmptyNavigationData private constructor() : NavigationData(null)
