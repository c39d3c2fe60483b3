package app.settings

/** The plain data-less event under the name the added-to-cart dialog's favourite action takes it by. */
typealias Event = SingletonHolder
