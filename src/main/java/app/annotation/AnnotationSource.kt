package app.annotation

import source.SourceFile
import source.SourceProvider
import java.lang.annotation.Annotation

class AnnotationSource(val annotation: Annotation) : SourceProvider {
    /**
     * Always reports no source file, whatever annotation is wrapped.
     */
    override fun getSource(): SourceFile = SourceFile.NO_SOURCE_FILE
}
