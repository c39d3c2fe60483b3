package maintenance

/**
 * The maintenance screen that MaintenanceModeActivity hosts and the analytics screen map names;
 * it is written as ui.maintenance.MaintenanceModeFragment.
 */
typealias MaintenanceFragment = ui.maintenance.MaintenanceModeFragment
