/*
 * Navigation data that adds no fields and passes null to the NavigationData constructor.
 */
package app.cms.model

class DefaultVideoPlusTextData : NavigationData(null)
