package app.home2

/**
 * The member menu's use case as the Flutter single container takes it (its `memberUseCase`).
 */
interface MenuViewModel
