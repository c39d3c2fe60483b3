/*
 * Concrete, empty subclass, so an instance of the abstract AccountConstants type can be created.
 */
package app.account

class AccountConstantsImpl : AccountConstants()
