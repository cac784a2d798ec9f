// Runs inside Maven (gmavenplus-plugin:execute, phase generate-sources), before android-aars.groovy.
// The staged build: mirrors src/main/java and stubs/main/java into target/staged/main as symbolic
// links, less every file that excluded-files.txt names (a path from the repo root, or a glob such as
// src/main/java/com/quatetro/smarthome/ui/**, one a line; # starts a comment). Both compilers read
// target/staged/main, so a compiler error at target/staged/main/X is about src/main/java/X (or stubs/main/java/X).
import java.nio.file.*

Path base = project.basedir.toPath()
Path staged = Paths.get(project.properties.getProperty('staged.dir'))
List<PathMatcher> excluded = []
File list = base.resolve('excluded-files.txt').toFile()
if (list.isFile()) list.eachLine('UTF-8') { String line ->
    line = line.replaceAll(/#.*/, '').trim()
    if (line) excluded << FileSystems.default.getPathMatcher('glob:' + line)
}

if (Files.exists(staged)) staged.toFile().deleteDir()
Files.createDirectories(staged)
int kept = 0, left = 0
['src/main/java', 'stubs/main/java'].each { String root ->
    Path dir = base.resolve(root)
    if (!Files.isDirectory(dir)) return
    Files.walk(dir).filter { Files.isRegularFile(it) }.sorted().each { Path f ->
        Path rel = base.relativize(f)
        if (excluded.any { it.matches(rel) }) { left++; return }
        Path link = staged.resolve(dir.relativize(f))
        if (Files.exists(link, LinkOption.NOFOLLOW_LINKS))
            throw new IllegalStateException("staged-sources: ${rel} stands twice (src/main/java and stubs/main/java)")
        Files.createDirectories(link.parent)
        Files.createSymbolicLink(link, f)
        kept++
    }
}
log.info("staged-sources: ${kept} files in the build, ${left} left out by excluded-files.txt")
