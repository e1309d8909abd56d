// Stands in for cn.wwah.common's GlideLoader (library served by no registry); callers only create it.
package cn.wwah.common.loader;

public class GlideLoader {
}
