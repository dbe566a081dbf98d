// Retarget glue for a plain Maven build (run by gmavenplus-plugin; the variable `step` says which part).
//  step=stubs     (process-sources, after build/android.groovy):
//     1. compiles build/retarget/*.java (ASM comes from this plugin's class path);
//     2. writes de-finalised shadows of the final real classes the mapping names (target/retarget/shadows);
//     3. GENERATES the stub sources from the mapping (target/retarget/stub-src; a hand-written stub of the
//        same name in src/stubs/java wins) and javac's both against shadows + the real class path
//        -> target/retarget/stub-classes;
//     4. puts stub-classes FIRST on the compile class path (a provided-scope artifact), so kotlinc and javac
//        compile the unchanged tree against the stubs (a stub may also hide a real, package-private class);
//     5. adds the extra source roots (facades: real classes under obfuscated names; missing app classes).
//  step=retarget  (process-classes): runs the tool over target/classes in place (fails the build on any
//     problem), then takes the stubs off the class path, so test-compile and surefire see real types only.
import javax.tools.ToolProvider
import org.apache.maven.artifact.DefaultArtifact
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def props = project.properties
File base = project.basedir
File target = new File(project.build.directory)
File work = new File(target, 'retarget')
File toolDir = new File(work, 'tool')
File stubClasses = new File(work, 'stub-classes')
File shadowDir = new File(work, 'shadows')
File mapping = new File(base, props['retarget.mapping'] ?: 'retarget/mapping.txt')
File stubSrc = new File(base, props['retarget.stubs'] ?: 'src/stubs/java')
File toolSrcDir = new File(base, 'build/retarget')
File stubGen = new File(work, 'stub-src')
List extraRoots = (props['retarget.extraSourceRoots'] ?: 'src/facades/java,src/missing/java').split(',').collect { new File(base, it.trim()) }
final String STUB_ID = 'retarget-stubs'
def fail = { String m -> throw new IllegalStateException(m) }

def asmJars = [org.objectweb.asm.ClassReader, org.objectweb.asm.tree.ClassNode, org.objectweb.asm.commons.ClassRemapper]
        .collect { new File(it.protectionDomain.codeSource.location.toURI()).path }.unique()

def javac = { List<String> args ->
    def out = new ByteArrayOutputStream()
    int rc = ToolProvider.systemJavaCompiler.run(null, out, out, args as String[])
    if (rc != 0) fail("javac failed (${rc}):\n${out}")
}

File toolClass = new File(toolDir, 'retarget/Retarget.class')
def toolSources = toolSrcDir.listFiles().findAll { it.name.endsWith('.java') }
if (!toolClass.file || toolSources.any { toolClass.lastModified() < it.lastModified() }) {
    toolDir.deleteDir(); toolDir.mkdirs()
    javac(['-d', toolDir.path, '-cp', asmJars.join(File.pathSeparator), '-nowarn'] + toolSources*.path)
}
def loader = new URLClassLoader([toolDir.toURI().toURL()] as URL[], org.objectweb.asm.ClassReader.classLoader)
def tool = loader.loadClass('retarget.Retarget')
def runTool = { List<String> args ->
    int rc = tool.getMethod('run', String[], PrintStream).invoke(null, args as String[], System.out)
    if (rc != 0) fail("retarget failed (exit ${rc}); see ${new File(work, 'report.txt')}")
}
// the real compile class path (no output dir, no stubs)
def realClasspath = {
    project.compileClasspathElements.findAll { it != project.build.outputDirectory && it != stubClasses.path }
}

if (step == 'stubs') {
    work.mkdirs()
    shadowDir.deleteDir()
    runTool(['--mapping', mapping.path, '--shadows', shadowDir.path, '--classpath', realClasspath().join(File.pathSeparator)])
    stubGen.deleteDir()
    runTool(['--mapping', mapping.path, '--gen-stubs', stubGen.path, '--hand', stubSrc.path,
             '--classpath', realClasspath().join(File.pathSeparator)])
    def sources = []
    [stubSrc, stubGen].findAll { it.directory }.each { d ->
        d.eachFileRecurse(groovy.io.FileType.FILES) { if (it.name.endsWith('.java')) sources << it.path }
    }
    stubClasses.deleteDir(); stubClasses.mkdirs()
    javac(['-d', stubClasses.path, '-cp', ([shadowDir.path] + realClasspath()).join(File.pathSeparator),
           '-proc:none', '-nowarn', '-encoding', 'UTF-8', '-g', '--release', '17'] + sources)
    log.info("retarget: ${sources.size()} stub sources compiled to ${stubClasses}")

    def handler = new DefaultArtifactHandler('jar')
    handler.addedToClasspath = true; handler.extension = 'jar'; handler.language = 'java'
    def stubArtifact = new DefaultArtifact('local.retarget', STUB_ID, '1', 'provided', 'jar', null, handler)
    stubArtifact.file = stubClasses
    def arts = new LinkedHashSet()
    arts << stubArtifact                                   // first: stubs hide real names for the compilers
    arts.addAll(project.artifacts.findAll { it.artifactId != STUB_ID })
    project.resolvedArtifacts = arts
    extraRoots.findAll { it.directory }.each { project.addCompileSourceRoot(it.path) }
    // the first commit's files that are in the build: an explicit list (build/sources.txt; a line ending
    // in '/' takes a whole folder), copied to target/included-src, which replaces src/main/java
    File mainSrc = new File(base, 'src/main/java'), included = new File(target, 'included-src')
    included.deleteDir(); included.mkdirs()
    new File(base, props['retarget.sources'] ?: 'build/sources.txt').readLines()*.trim()
            .findAll { it && !it.startsWith('#') }.each { line ->
        File f = new File(mainSrc, line)
        if (!f.exists()) fail("build/sources.txt: no such file ${f}")
        (f.directory ? f.listFiles().findAll { it.file } : [f]).each { File s ->
            File d = new File(included, mainSrc.toPath().relativize(s.toPath()).toString())
            d.parentFile.mkdirs(); d.bytes = s.bytes
        }
    }
    project.compileSourceRoots.remove(mainSrc.path)
    project.addCompileSourceRoot(included.path)
} else if (step == 'retarget') {
    runTool(['--mapping', mapping.path, '--stubs', stubClasses.path, '--classes', project.build.outputDirectory,
             '--classpath', realClasspath().join(File.pathSeparator), '--report', new File(work, 'report.txt').path])
    project.resolvedArtifacts = new LinkedHashSet(project.artifacts.findAll { it.artifactId != STUB_ID })
} else {
    fail("retarget.groovy: unknown step '${step}'")
}
