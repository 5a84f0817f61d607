/*
 * Marker interface with no methods; CmsPageLoader casts its host of this type to CmsFragment.
 */
package app.cms.web;

 public interface CmsHost {
}
