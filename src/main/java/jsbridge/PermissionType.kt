/*
 * Names the camera, notification and location permissions as plain constants without values.
 */
package jsbridge

enum class PermissionType {
    CAMERA,
    NOTIFICATION,
    LOCATION,
}
