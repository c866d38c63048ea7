/*
 * Field-free MagazineDetailAction singleton; all references share one instance and carry no data.
 */
package app.magazine

object MagazineBackAction : MagazineDetailAction()
