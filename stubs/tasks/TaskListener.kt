// A library listener type that R8 merged into app.util.DebugLogger; the app calls none of its members, so only the type
// stands here.
package tasks

interface TaskListener
