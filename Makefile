JAR = target/AntiInsult.jar
STUBS = $(shell find stubs -name '*.java')
RUN = java -Dfile.encoding=UTF-8 -cp $(CURDIR)/target/stubs:$(CURDIR)/$(JAR) org.bukkit.Server

$(JAR): $(STUBS) $(shell find src/main)
	javac -d target/stubs $(STUBS)
	javac -encoding UTF-8 -cp target/stubs -d target/classes src/main/java/me/Luc2012/AntiInsult/AntiInsult.java
	jar cf $@ -C target/classes . -C src/main/resources plugin.yml

run: $(JAR)
	$(RUN) $(OPS)

test: $(JAR)
	rm -rf target/test && mkdir target/test
	cd target/test && $(RUN) </dev/null
	test -f target/test/plugins/AntiInsult/blacklist.txt
	echo idiot noob >target/test/plugins/AntiInsult/blacklist.txt
	cd target/test && $(RUN) Alex <$(CURDIR)/src/test/chat.txt | diff - $(CURDIR)/src/test/expected.txt
	@echo 2 passed, 0 failed
